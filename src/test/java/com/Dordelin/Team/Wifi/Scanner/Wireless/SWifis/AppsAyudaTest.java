/*
 * Robolectric tests for the Apps and Ayuda screens. Each link button is clicked, and the next
 * started intent must be a VIEW intent carrying that button's own string resource. The buttons
 * that move between screens are checked by the class of the started activity. The donate image is
 * checked under the Spanish qualifier, and each screen's banner is checked to stay hidden after
 * create and to show after start.
 */
package com.Dordelin.Team.Wifi.Scanner.Wireless.SWifis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppsAyudaTest {

	/** Clicks each button and checks that it opens its own address. */
	private static void opensOwnAddresses(Activity activity, int[][] buttonsAndUrls) {
		// Collects every address opened so far; add returns false on a repeat, so two buttons in
		// one table that open the same address fail with that address as the message.
		Set<String> seen = new HashSet<>();
		for (int[] pair : buttonsAndUrls) {
			activity.findViewById(pair[0]).performClick();
			// Pops the intent queued by this click; a button that starts nothing yields null here
			// and the next line throws.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(activity.getString(pair[1]), intent.getDataString());
			assertTrue(intent.getDataString(), seen.add(intent.getDataString()));
		}
	}

	/**
	 * Passes only when the click starts an activity whose component class is exactly screen,
	 * compared by full class name.
	 */
	private static void opens(Activity activity, int button, Class<?> screen) {
		activity.findViewById(button).performClick();
		assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void appsButtonsOpenTheirAddressesAndHelp() {
		Apps apps = Robolectric.setupActivity(Apps.class);
		// Each pair is a view id followed by the string id of the address that button must open;
		// one table row per button.
		opensOwnAddresses(apps, new int[][] {
				{R.id.SWifis, R.string.urlSWifis}, {R.id.blogspot, R.string.urlblogspot},
				{R.id.youtube, R.string.urlyoutube}, {R.id.wpspin, R.string.urlwpspin},
				{R.id.wifireaver, R.string.urlwifireaver}, {R.id.swardriving, R.string.urlswardriving},
				{R.id.wpamk, R.string.urlwpamk}, {R.id.wlandecrypter, R.string.urlwlandecrypter},
				{R.id.wlan4xx, R.string.urlwlan4xx}, {R.id.belkin4xx, R.string.urlbelkin4xx},
				{R.id.sitecom4xx, R.string.urlsitecom4xxx}, {R.id.ono4xx, R.string.urlono4xx},
				{R.id.jazztel, R.string.urljazztel}, {R.id.tele2, R.string.urltele2},
				{R.id.lvb2, R.string.urllvb2}, {R.id.donate, R.string.urldonar}});
		opens(apps, R.id.ayuda, Ayuda.class);
	}

	@Test
	public void ayudaButtonsOpenTheirAddressesAndApps() {
		Ayuda ayuda = Robolectric.setupActivity(Ayuda.class);
		opensOwnAddresses(ayuda, new int[][] {
				{R.id.blogspot, R.string.urlblogspot}, {R.id.youtube, R.string.urlyoutube},
				{R.id.appayuda, R.string.urlSWifis}, {R.id.donate, R.string.urldonar}});
		opens(ayuda, R.id.apps, Apps.class);
	}

	@Test
	@Config(qualifiers = "es")
	public void spanishDonateButtonsShowTheSpanishImage() {
		// Both screens are set up under the es qualifier, and each donate background must have
		// been created from the Spanish drawable.
		for (Activity activity : new Activity[] {Robolectric.setupActivity(Apps.class), Robolectric.setupActivity(Ayuda.class)}) {
			assertEquals(R.drawable.btn_donate_spa,
					shadowOf(activity.findViewById(R.id.donate).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void bannerStaysHiddenUntilTheAdReportsALoad() {
		Class<?>[] screens = {SWifis.class, Apps.class, Ayuda.class};
		int[] banners = {R.id.ad, R.id.adap, R.id.aday};
		// Screens and banners are paired by index, so both arrays must keep the same order and the
		// bound of 3 must match their length.
		for (int i = 0; i < 3; i++) {
			@SuppressWarnings("unchecked")
			ActivityController<? extends Activity> controller =
					Robolectric.buildActivity((Class<? extends Activity>) screens[i]).create();
			View banner = controller.get().findViewById(banners[i]);
			// After create only, the ad has not reported a load, so the banner must still be GONE;
			// start is what brings it to VISIBLE.
			assertEquals(View.GONE, banner.getVisibility());
			controller.start();
			assertEquals(View.VISIBLE, banner.getVisibility());
		}
	}
}
