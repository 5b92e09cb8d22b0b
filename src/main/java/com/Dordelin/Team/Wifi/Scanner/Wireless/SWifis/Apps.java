/*
 * Shows a screen of link buttons with a banner ad. onCreate sets the layout and makes the activity
 * the click listener of every button. onClick then matches the clicked view's id and opens the URL
 * from the matching string resource with an ACTION_VIEW intent; the help button instead starts the
 * Ayuda activity. The banner stays hidden until an ad loads. It is loaded in onCreate and again in
 * each onStart, reusing one request, and is destroyed in onDestroy.
 */
package com.Dordelin.Team.Wifi.Scanner.Wireless.SWifis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Apps extends Activity implements View.OnClickListener {

	/**
	 * Kept as a field because the load listener, onStart and onDestroy all reach the same banner
	 * view.
	 */
	private AdView example_adview;
	
	/**
	 * Built once in onCreate and reused by every later reload in onStart; the lifecycle always
	 * runs onCreate first, so it is set by then.
	 */
	private AdRequest adRequest;
	
	/**
	 * Shared by all click branches, and each one overwrites it before launching, so no state
	 * carries over from one click to the next.
	 */
	Intent intent = null;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

    	// The layout must be set before any findViewById call, or the lookups return null and the
    	// casts and listener calls below fail.
    	setContentView(R.layout.apps);
    	
    	((Button) findViewById(R.id.SWifis)).setOnClickListener(this);  	
        ((Button) findViewById(R.id.blogspot)).setOnClickListener(this);
        ((Button) findViewById(R.id.youtube)).setOnClickListener(this);
        ((Button) findViewById(R.id.ayuda)).setOnClickListener(this);
        ((Button) findViewById(R.id.wpspin)).setOnClickListener(this);
        ((Button) findViewById(R.id.wifireaver)).setOnClickListener(this);
        ((Button) findViewById(R.id.swardriving)).setOnClickListener(this);
        ((Button) findViewById(R.id.wpamk)).setOnClickListener(this);
        ((Button) findViewById(R.id.wlandecrypter)).setOnClickListener(this);
        ((Button) findViewById(R.id.wlan4xx)).setOnClickListener(this);
        ((Button) findViewById(R.id.belkin4xx)).setOnClickListener(this);
        ((Button) findViewById(R.id.sitecom4xx)).setOnClickListener(this);
        ((Button) findViewById(R.id.ono4xx)).setOnClickListener(this);
        ((Button) findViewById(R.id.jazztel)).setOnClickListener(this);
        ((Button) findViewById(R.id.tele2)).setOnClickListener(this);
        ((Button) findViewById(R.id.lvb2)).setOnClickListener(this);
        
        
        // Held in a local because its background may be replaced just below.
        Button mButton = (Button) this.findViewById(R.id.donate);
		mButton.setOnClickListener(this);
        
		//Idioma//
		if (getResources().getConfiguration().locale.getISO3Language().equals("spa")) {
			mButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_donate_spa));
		}
		
        example_adview = (AdView)this.findViewById(R.id.adap);
        // GONE takes no layout space, so a load that fails or returns nothing leaves no empty gap.
        example_adview.setVisibility(View.GONE);

        adRequest = new AdRequest.Builder().build();
        // First load; onStart follows onCreate in the lifecycle and issues a second load with the
        // same request.
        example_adview.loadAd(adRequest);

        example_adview.setAdListener(new AdListener() {
        	
            @Override
            public void onAdClosed() {
            	
            }

            @Override
            public void onAdLoaded() {
                // The banner is made visible only here, after an ad has actually arrived.
                example_adview.setVisibility(View.VISIBLE);
            }

			@Override
			public void onAdOpened() {
				
			}
            
        });
    }
    
	@Override
	public void onClick(View v) {
		
		// The ids differ, so at most one branch matches; all the checks still run in turn. For
		// example, tapping wpspin matches only its own branch, which reads urlwpspin, parses it
		// and hands it to whatever app views that URI.
		if (v.getId()== R.id.blogspot) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlblogspot).toString()));
			startActivity(intent);
		}
		
		if (v.getId()== R.id.youtube) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlyoutube).toString()));
			startActivity(intent);
		}
		
		if (v.getId()== R.id.wpspin) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlwpspin).toString()));
			startActivity(intent);
		}

		if (v.getId()== R.id.wifireaver) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlwifireaver).toString()));
			startActivity(intent);
		}
		
		if (v.getId()== R.id.SWifis) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlSWifis).toString()));
			startActivity(intent);
		}
		
		if (v.getId()== R.id.swardriving) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlswardriving).toString()));
			startActivity(intent);
		}

		if (v.getId()== R.id.wpamk) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlwpamk).toString()));
			startActivity(intent);
		}
		
		if (v.getId()== R.id.wlandecrypter) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlwlandecrypter).toString()));
			startActivity(intent);
		}

		if (v.getId()== R.id.wlan4xx) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlwlan4xx).toString()));
			startActivity(intent);
		}

		if (v.getId()== R.id.belkin4xx) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlbelkin4xx).toString()));
			startActivity(intent);
		}

		if (v.getId()== R.id.sitecom4xx) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlsitecom4xxx).toString()));
			startActivity(intent);
		}

		if (v.getId()== R.id.ono4xx) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlono4xx).toString()));
			startActivity(intent);
		}

		if (v.getId()== R.id.jazztel) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urljazztel).toString()));
			startActivity(intent);
		}

		if (v.getId()== R.id.tele2) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urltele2).toString()));
			startActivity(intent);
		}
		
		if (v.getId()== R.id.lvb2) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urllvb2).toString()));
			startActivity(intent);
		}
		
		if (v.getId()== R.id.donate) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urldonar).toString()));
			startActivity(intent);
		}
		
		// Only this button stays inside the app; it delegates to ayuda instead of opening a URL.
		if (v.getId()== R.id.ayuda) {
			ayuda();
		}
		
	}
	
	/**
	 * An explicit intent to Ayuda, whose own apps button starts this activity, so the two screens
	 * link to each other.
	 */
	private void ayuda() {
		intent = null;
		intent = new Intent(this, Ayuda.class);
		startActivity(intent);
	}
	
	@Override
	protected void onStart() {
		// Requests a fresh ad each time the activity becomes visible again, reusing the request
		// built in onCreate.
		example_adview.loadAd(adRequest);
		super.onStart();
	}
	

	@Override
	protected void onResume() {
	  
		super.onResume();
	}
	
	@Override
	protected void onPause() {
	  
		super.onPause();
	}
	
	@Override
	protected void onStop() {
	  
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
	  
		// Frees the banner before the activity is torn down; nothing uses the view after this.
		example_adview.destroy();
		super.onDestroy();
	}
	
}
