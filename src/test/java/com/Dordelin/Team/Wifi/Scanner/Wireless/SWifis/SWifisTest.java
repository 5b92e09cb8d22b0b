/*
 * Robolectric tests for the SWifis scanner screen, driven through a shadow WifiManager. Four fixed
 * networks are fed either at setup through start or later through broadcast, which hands a scan
 * intent straight to the registered receiver. Filters are picked by spinner position, and the main
 * looper is idled after each pick. The list rows, summary line, panel colours and radar frame are
 * then read back from the views. launch only builds the activity, so every test calls start before
 * it touches views or the receiver.
 */
package com.Dordelin.Team.Wifi.Scanner.Wireless.SWifis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SWifisTest {

	/**
	 * The status panel goes RED with no networks, YELLOW when networks are listed but no open one
	 * is seen or the active filter matches none, and GREEN when an open network is seen or the
	 * active filter matches one.
	 */
	private static final int RED = 0xFFE00000, YELLOW = 0xFFE0E000, GREEN = 0xFF00AA00;

	/**
	 * The fixtures cover both bands and each security kind: Home is WPA2 with WPS on channel 6,
	 * Cafe is open on 36, OldLab is WEP on 1, and Office is WPA-EAP on 149. Their levels, from -50
	 * to -90, let the dBm threshold split them.
	 */
	private final ScanResult home = network("Home", "aa:bb:cc:dd:ee:01", "[WPA2-PSK-CCMP][WPS][ESS]", -60, 2437);
	private final ScanResult cafe = network("Cafe", "aa:bb:cc:dd:ee:02", "[ESS]", -90, 5180);
	private final ScanResult old = network("OldLab", "aa:bb:cc:dd:ee:03", "[WEP][ESS]", -75, 2412);
	private final ScanResult office = network("Office", "aa:bb:cc:dd:ee:04", "[WPA-EAP-TKIP][ESS]", -50, 5745);

	private ActivityController<SWifis> controller;
	private SWifis activity;
	private WifiManager wifi;

	private static ScanResult network(String ssid, String bssid, String caps, int level, int freq) {
		ScanResult r = new ScanResult();
		r.SSID = ssid;
		r.BSSID = bssid;
		r.capabilities = caps;
		r.level = level;
		r.frequency = freq;
		return r;
	}

	@Before
	public void launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(SWifis.class, launcher);
		activity = controller.get();
		wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
	}

	private void start(ScanResult... results) {
		// Scan results are set before setup, so the first scan issued during the lifecycle already
		// sees them.
		shadowOf(wifi).setScanResults(new ArrayList<>(Arrays.asList(results)));
		controller.setup();
		idle();
	}

	private void idle() {
		// Runs every task posted to the main looper, so posted UI updates and delayed work have
		// run before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T view(int id) {
		return (T) activity.findViewById(id);
	}

	/**
	 * Finds the receiver registered for scan results; null means none is registered, which the
	 * tests use to check registering and unregistering.
	 */
	private BroadcastReceiver receiver() {
		for (org.robolectric.shadows.ShadowApplication.Wrapper w
				: shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (w.getIntentFilter().hasAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) return w.getBroadcastReceiver();
		}
		return null;
	}

	/** Hands one scan broadcast straight to the registered receiver. */
	private void broadcast(ScanResult... results) {
		shadowOf(wifi).setScanResults(new ArrayList<>(Arrays.asList(results)));
		// Calls onReceive synchronously rather than through the looper; it throws if no scan
		// receiver is registered.
		receiver().onReceive(activity, new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
	}

	/**
	 * Positions are the filter modes used below: 1 open, 2 ESSID, 3 BSSID, 4 channel, 5 2.4 GHz, 6
	 * 5 GHz, 7 dBm, 10 WPA, 11 WPA2, 14 capabilities.
	 */
	private void filter(int mode) {
		((Spinner) view(R.id.redwifi)).setSelection(mode);
		idle();
	}

	private List<String> rows() {
		ListView list = activity.getListView();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Builds each row afresh, with a null convertView, and reads its TextView01 text, so
			// the result follows the adapter's current contents.
			rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.TextView01)).getText().toString());
		}
		return rows;
	}

	private String summary() {
		return ((TextView) view(R.id.Status)).getText().toString();
	}

	private int colour(int id) {
		// Only works while the background is a plain ColorDrawable; any other drawable makes the
		// cast throw.
		return ((ColorDrawable) view(id).getBackground()).getColor();
	}

	private int radar() {
		// Returns the drawable resource the scan button's background was created from, which is
		// the current radar frame.
		return shadowOf(view(R.id.buttonScan).getBackground()).getCreatedFromResId();
	}

	private Intent nextStarted() {
		// Each call pops one started intent, so a check consumes it and later checks see only
		// newer ones.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherSwitchesWifiOnScansAndListsEachNetwork() {
		// Wi-Fi starts off, so the later isWifiEnabled check proves that launching switched it on.
		wifi.setWifiEnabled(false);
		start(home, cafe);

		assertTrue(wifi.isWifiEnabled());
		assertNotNull(receiver());
		assertEquals("Scanning…", ShadowToast.getTextOfLatestToast());
		// Each row is security tags, two spaces, the SSID, then on a new line the BSSID, the
		// channel, the frequency in braces and the level in brackets: Home at 2437 MHz shows Ch:6
		// {2437} [-60]. The open Cafe has no tags, only the leading spaces.
		assertEquals(Arrays.asList(
				"[WPA2][WPS]  Home\n(aa:bb:cc:dd:ee:01)  Ch:6 {2437}  [-60]",
				"  Cafe\n(aa:bb:cc:dd:ee:02)  Ch:36 {5180}  [-90]"), rows());
		ListView list = activity.getListView();
		assertEquals(Color.WHITE, ((TextView) list.getAdapter().getView(0, null, list)).getCurrentTextColor());
		// Home counts once under WPA and once under WPS, and Cafe counts as open, giving 2
		// networks, 1 open, 0 WEP, 1 WPA and 1 WPS.
		assertEquals("  Networks: 2  Open: 1  WEP: 0  WPA: 1  WPS: 1", summary());
		assertEquals(GREEN, colour(R.id.table3));
	}

	@Test
	public void statusColoursSummaryAndRadarFollowEachBroadcast() {
		start();
		// An empty broadcast turns the panel red and shows the no-networks text, while the
		// connection table stays visible.
		broadcast();
		assertEquals(RED, colour(R.id.table3));
		assertEquals("   No networks found", summary());
		assertEquals(View.VISIBLE, view(R.id.table2).getVisibility());

		// Four broadcasts in a row record four radar frames, one per broadcast.
		int[] frames = new int[4];
		for (int i = 0; i < 4; i++) {
			broadcast(home, old);
			frames[i] = radar();
		}
		assertEquals(YELLOW, colour(R.id.table3));
		assertEquals("  Networks: 2  Open: 0  WEP: 1  WPA: 1  WPS: 1", summary());
		List<Integer> cycle = Arrays.asList(R.drawable.radar1, R.drawable.radar2, R.drawable.radar3, R.drawable.radar4);
		int first = cycle.indexOf(frames[0]);
		// The first frame may be any of the four, but each next one must follow in order: starting
		// at radar3 gives radar3, radar4, radar1, radar2.
		for (int i = 0; i < 4; i++) assertEquals((int) cycle.get((first + i) % 4), frames[i]);

		broadcast(home, old, cafe);
		assertEquals(GREEN, colour(R.id.table3));
		// A filter that matches something turns the panel green without an open network.
		filter(11);
		broadcast(home, old);
		assertEquals(GREEN, colour(R.id.table3));
		assertEquals("  Networks: 2  Open: 0  WPA2: 1", summary());
		// Mode 10 matches neither Home, which is WPA2, nor OldLab, which is WEP, so the summary
		// shows WPA: 0 and the panel falls back to yellow.
		filter(10);
		broadcast(home, old);
		assertEquals(YELLOW, colour(R.id.table3));
		assertEquals("  Networks: 2  Open: 0  WPA: 0", summary());
	}

	@Test
	public void connectionPanelShowsTheLinkAndOpensTheGateway() throws Exception {
		start(home);
		WifiInfo info = ShadowWifiInfo.newInstance();
		ShadowWifiInfo shadowInfo = shadowOf(info);
		shadowInfo.setSupplicantState(SupplicantState.COMPLETED);
		shadowInfo.setSSID("Home");
		shadowInfo.setBSSID("aa:bb:cc:dd:ee:01");
		shadowInfo.setRssi(-60);
		shadowInfo.setInetAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 5}));
		shadowOf(wifi).setConnectionInfo(info);
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.gateway = 0x0100007F;
		dhcp.netmask = 0x00FFFFFF;
		dhcp.dns1 = 0x0200007F;
		dhcp.dns2 = 0x0300007F;
		shadowOf(wifi).setDhcpInfo(dhcp);

		broadcast(home);

		assertEquals(View.VISIBLE, view(R.id.table2).getVisibility());
		assertEquals(GREEN, colour(R.id.table2));
		String panel = ((TextView) view(R.id.textStatus)).getText().toString();
		assertTrue(panel, panel.contains("Connected to \"Home\"") && panel.contains("(aa:bb:cc:dd:ee:01)"));
		assertTrue(panel, panel.contains("IP: 127.0.0.5  [-60]"));
		assertTrue(panel, panel.contains("(127.0.0.1)[255.255.255.0]{127.0.0.2}{127.0.0.3}"));
		// Connected with autoscan on: turbo is forced on.
		assertTrue(((ToggleButton) view(R.id.turbo)).isChecked());

		// Tapping the connection text opens the gateway address over http in a VIEW intent.
		view(R.id.textStatus).performClick();
		Intent gateway = nextStarted();
		assertEquals(Intent.ACTION_VIEW, gateway.getAction());
		assertEquals("http://127.0.0.1", gateway.getDataString());
	}

	@Test
	public void essidFilterListsAndCountsOnlyMatchingNames() {
		start(home, cafe, office);
		// ESSID mode shows the ESSID table and enables its text field. "Off" matches only Office
		// among the three networks, and the summary counts that single match.
		filter(2);
		assertEquals(View.VISIBLE, view(R.id.table5).getVisibility());
		assertTrue(view(R.id.editESSID).isEnabled());
		((EditText) view(R.id.editESSID)).setText("Off");
		broadcast(home, cafe, office);
		assertEquals(1, rows().size());
		assertTrue(rows().get(0).contains("Office"));
		assertTrue(summary(), summary().endsWith("  ESSID: 1"));
	}

	@Test
	public void bssidOpenAndCapabilityFiltersKeepTheirNetworks() {
		start(home, cafe, old, office);
		filter(3);
		assertEquals(View.VISIBLE, view(R.id.table6).getVisibility());
		((EditText) view(R.id.editBSSID)).setText("ee:03");
		broadcast(home, cafe, old, office);
		assertEquals(1, rows().size());
		assertTrue(rows().get(0).contains("OldLab"));
		assertTrue(summary().endsWith("  BSSID: 1"));
		assertEquals(View.GONE, view(R.id.table5).getVisibility());

		// Open mode hides the BSSID table and keeps only Cafe, the one network with no security
		// tags.
		filter(1);
		assertEquals(View.GONE, view(R.id.table6).getVisibility());
		broadcast(home, cafe, old, office);
		assertEquals(1, rows().size());
		assertTrue(rows().get(0).contains("Cafe"));

		// WPA mode keeps Office but not Home, which is WPA2, and the row is tagged [WPA] only.
		filter(10);
		broadcast(home, cafe, old, office);
		assertEquals(1, rows().size());
		assertTrue(rows().get(0).startsWith("[WPA]  Office"));
		assertTrue(summary().endsWith("  WPA: 1"));

		// In capability mode a single row is listed, while the summary still counts the WEP, WPA
		// and WPS networks among all four.
		filter(14);
		broadcast(home, cafe, old, office);
		assertEquals(1, rows().size());
		assertTrue(summary().endsWith("  WEP: 1  WPA: 2  WPS: 1"));
	}

	@Test
	public void channelAndBandTogglesDecideWhichChannelsPass() {
		start(home, cafe, old, office);
		// Channel mode shows both channel tables; with every toggle on, all four networks pass.
		filter(4);
		assertEquals(View.VISIBLE, view(R.id.table4).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.table45).getVisibility());
		broadcast(home, cafe, old, office);
		assertEquals(4, rows().size());
		assertTrue(summary().endsWith("  Channel: 4"));

		((ToggleButton) view(R.id.canal6)).setChecked(false);
		broadcast(home, cafe, old, office);
		assertEquals(3, rows().size());
		assertFalse(rows().toString().contains("Home"));

		// The 5 GHz button clears every 5 GHz channel toggle, so with channel 6 still off only
		// OldLab on channel 1 remains.
		view(R.id.freq5).performClick();
		assertFalse(((ToggleButton) view(R.id.canal165)).isChecked());
		broadcast(home, cafe, old, office);
		assertEquals(1, rows().size());
		assertTrue(rows().get(0).contains("OldLab"));

		// A second press turns the 5 GHz toggles back on.
		view(R.id.freq5).performClick();
		assertTrue(((ToggleButton) view(R.id.canal36)).isChecked());

		filter(6);
		assertEquals(View.GONE, view(R.id.table4).getVisibility());
		broadcast(home, cafe, old, office);
		assertEquals(2, rows().size());
		assertTrue(summary().endsWith("  5  GHz: 2"));

		// The 2.4 GHz band still lists Home and OldLab although channel 6 is off, so the band
		// modes do not use the channel toggles.
		filter(5);
		broadcast(home, cafe, old, office);
		assertEquals(2, rows().size());
		assertTrue(summary().endsWith("  2.4 GHz: 2"));
	}

	@Test
	public void dbmThresholdFollowsTheSeekBarAndItsButtons() {
		start(home, cafe, old, office);
		filter(7);
		assertEquals(View.VISIBLE, view(R.id.table7).getVisibility());
		SeekBar bar = view(R.id.seekbar);
		// The default progress 85 means a -85 dBm threshold: -60, -75 and -50 pass, and Cafe at
		// -90 is dropped.
		assertEquals(85, bar.getProgress());
		broadcast(home, cafe, old, office);
		assertEquals(3, rows().size());
		assertTrue(summary().endsWith("  dBm: 3"));

		view(R.id.boton1).performClick();
		assertEquals(84, bar.getProgress());
		assertEquals("-84 dBm", ((TextView) view(R.id.seekbarvalue)).getText().toString().trim());
		// At -60 dBm, Home at exactly -60 still passes alongside Office at -50, so the threshold
		// includes its own value.
		bar.setProgress(60);
		broadcast(home, cafe, old, office);
		assertEquals(2, rows().size());
		view(R.id.boton2).performClick();
		assertEquals(61, bar.getProgress());
		bar.setProgress(5);
		assertEquals("-5 dBm", ((TextView) view(R.id.seekbarvalue)).getText().toString().trim());
		bar.setProgress(0);
		// Zero progress is shown without a minus sign.
		assertEquals("0 dBm", ((TextView) view(R.id.seekbarvalue)).getText().toString().trim());
	}

	@Test
	public void scanButtonScansOnceAndAutoToggleRegistersOrStops() {
		start(home);
		// A single scan leaves autoscan off and registers a receiver that waits for one result.
		view(R.id.buttonScan).performClick();
		assertFalse(((ToggleButton) view(R.id.autoscan)).isChecked());
		// A state broadcast ahead of the results keeps the one-shot receiver for them.
		receiver().onReceive(activity, new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
		assertNotNull(receiver());
		// Once the looper runs with results set, the receiver is gone and both networks are
		// listed, so the single scan unregisters after its results.
		shadowOf(wifi).setScanResults(new ArrayList<>(Arrays.asList(home, cafe)));
		idle();
		assertNull(receiver());
		assertEquals(2, rows().size());

		// Switching autoscan on registers the scan receiver, and switching it off unregisters it.
		view(R.id.autoscan).performClick();
		assertTrue(((ToggleButton) view(R.id.autoscan)).isChecked());
		assertNotNull(receiver());
		view(R.id.autoscan).performClick();
		assertNull(receiver());
	}

	@Test
	public void turboForcesAutoAndRescansOnEachBroadcast() {
		start(home);
		view(R.id.autoscan).performClick();
		// Turbo also forces autoscan on.
		view(R.id.turbo).performClick();
		assertTrue(((ToggleButton) view(R.id.autoscan)).isChecked());
		assertNotNull(receiver());
		shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
		// Thirty looper tasks must issue at least three broadcasts, so turbo keeps rescanning on
		// its own.
		for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() >= 3);

		// With turbo off, a results broadcast starts no new scan broadcast.
		view(R.id.turbo).performClick();
		idle();
		shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
		broadcast(home);
		idle();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
	}

	@Test
	public void rowOpensItsDialogWhoseActionsSelectCopyAndShare() {
		start(home, cafe);
		// Clicking a row opens a dialog titled with the SSID and BSSID, whose body shows the
		// level, channel, frequency and raw capabilities.
		clickRow(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Cafe\naa:bb:cc:dd:ee:02", shadowOf(dialog).getTitle().toString());
		assertEquals("Signal: -90 dBm\nChannel: 36     Frequency: 5180 Mhz\n[ESS]",
				((TextView) dialog.findViewById(R.id.textdialog)).getText().toString());

		// Item 1 copies the network's details to the clipboard and confirms with a toast.
		dialogItem(dialog, 1);
		ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("ESSID : Cafe\nBSSID : aa:bb:cc:dd:ee:02\n"));
		assertEquals("Cafe copied to the clipboard", ShadowToast.getTextOfLatestToast());

		clickRow(1);
		// Item 2 wraps a text share intent in a chooser, so the share itself is read from
		// EXTRA_INTENT.
		dialogItem(ShadowAlertDialog.getLatestAlertDialog(), 2);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("BSSID : aa:bb:cc:dd:ee:02"));

		clickRow(1);
		// Item 0 switches to BSSID mode and shows the BSSID table, so only the clicked network
		// remains after idling.
		dialogItem(ShadowAlertDialog.getLatestAlertDialog(), 0);
		idle();
		assertEquals(3, ((Spinner) view(R.id.redwifi)).getSelectedItemPosition());
		assertEquals(View.VISIBLE, view(R.id.table6).getVisibility());
		assertEquals(1, rows().size());
		assertTrue(rows().get(0).contains("Cafe"));

		// The dialog's three buttons are paired by index with the address each must open.
		int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
		int[] urls = {R.string.urlSWifis, R.string.urldonar, R.string.urlblogspot};
		for (int i = 0; i < 3; i++) {
			clickRow(0);
			ShadowAlertDialog.getLatestAlertDialog().getButton(buttons[i]).performClick();
			idle();
			assertEquals(activity.getString(urls[i]), nextStarted().getDataString());
		}
	}

	@Test
	public void rowClickUnderAFilterFindsItsOwnNetwork() {
		start(home, cafe, old, office);
		filter(5);
		broadcast(home, cafe, old, office);
		// Under the 2.4 GHz filter, row 1 is OldLab, not Cafe, so the dialog follows the filtered
		// list rather than the raw scan order.
		clickRow(1);
		assertEquals("OldLab\naa:bb:cc:dd:ee:03", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	private void clickRow(int pos) {
		ListView list = activity.getListView();
		// Passes the position as the item id too, matching what the list gives for these rows.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	private void dialogItem(AlertDialog dialog, int pos) {
		ListView items = dialog.findViewById(R.id.listdialog);
		items.performItemClick(items.getAdapter().getView(pos, null, items), pos, pos);
	}

	@Test
	public void optionsMenuOpensHelpAppPageAndApps() {
		start(home);
		// Menu items are looked up by id: 0 is Help, 1 opens the app page, 2 is Apps.
		Menu menu = shadowOf(activity).getOptionsMenu();
		assertEquals("Help", menu.findItem(0).getTitle().toString());
		assertEquals("Apps", menu.findItem(2).getTitle().toString());

		shadowOf(activity).clickMenuItem(0);
		assertEquals(Ayuda.class.getName(), nextStarted().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(1);
		assertEquals(activity.getString(R.string.urlSWifis), nextStarted().getDataString());
		shadowOf(activity).clickMenuItem(2);
		assertEquals(Apps.class.getName(), nextStarted().getComponent().getClassName());
	}
}
