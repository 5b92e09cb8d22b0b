/*
 * Help screen that follows the same pattern as Apps. onCreate wires the blog, video, help-page,
 * apps and donate buttons to onClick, which either opens a URL from a string resource or, for the
 * apps button, starts the Apps activity. A banner ad is hidden until it loads, reloaded on each
 * onStart with the request built in onCreate, and destroyed in onDestroy.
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

public class Ayuda extends Activity implements View.OnClickListener {

	private AdView example_adview;
	private AdRequest adRequest;
	Intent intent = null;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

    	setContentView(R.layout.ayuda);

        ((Button) findViewById(R.id.blogspot)).setOnClickListener(this);
        ((Button) findViewById(R.id.youtube)).setOnClickListener(this);
        ((Button) findViewById(R.id.apps)).setOnClickListener(this);
        ((Button) findViewById(R.id.appayuda)).setOnClickListener(this);
        
        // Kept in a local so the language check below can swap its image.
        Button mButton = (Button) this.findViewById(R.id.donate);
		mButton.setOnClickListener(this);
        
		//Idioma//
		if (getResources().getConfiguration().locale.getISO3Language().equals("spa")) {
			mButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_donate_spa));
		}
		
        example_adview = (AdView)this.findViewById(R.id.aday);
        // Hidden until onAdLoaded fires, so an empty load leaves no gap.
        example_adview.setVisibility(View.GONE);

        adRequest = new AdRequest.Builder().build();
        example_adview.loadAd(adRequest);

        example_adview.setAdListener(new AdListener() {
        	
            @Override
            public void onAdClosed() {
            	
            }

            @Override
            public void onAdLoaded() {
                // The banner is shown only once an ad has arrived.
                example_adview.setVisibility(View.VISIBLE);
            }

			@Override
			public void onAdOpened() {
				
			}
            
        });
    }
    
	@Override
	public void onClick(View v) {
		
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

		// The help-page button opens the same urlSWifis resource that Apps uses for its SWifis
		// button.
		if (v.getId()== R.id.appayuda) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urlSWifis).toString()));
			startActivity(intent);
		}

		if (v.getId()== R.id.donate) {
			intent = null;
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.urldonar).toString()));
			startActivity(intent);
		}
		
		// Stays inside the app instead of opening a URL.
		if (v.getId()== R.id.apps) {
			apps();
		}
		
	}
	
	/**
	 * Starts Apps explicitly, and Apps opens this screen from its help button in turn.
	 */
	private void apps() {
		intent = null;
		intent = new Intent(this, Apps.class);
		startActivity(intent);	
	}
	
	@Override
	protected void onStart() {
		// Reloads the banner each time the screen becomes visible, using the request from
		// onCreate.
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
	  
		// Releases the banner before the activity is torn down.
		example_adview.destroy();
		super.onDestroy();
	}
	
}
