/*
 * Scans nearby Wi-Fi networks and shows them as text rows in a list, filtered by the criterion
 * picked in the spinner, with a status line for the current connection and a summary line of
 * counts. WifiReceiver does the main work: each supplicant, scan, network or Wi-Fi state broadcast
 * rebuilds ListviewContent through cargarlista. It also rewrites both status texts, recolours
 * their tables and installs a fresh ListViewAdapter that reads those rows. The handlers share posi
 * (the filter index), wifiList, ListviewContent, and receiverWifi, which is null whenever no
 * receiver is registered; callers must check it before newreceiverWifi so the receiver is
 * registered only once. The autoscan and turbo toggles decide whether a broadcast starts another
 * scan or unregisters the receiver. Tapping a row opens a detail dialog whose actions filter by
 * BSSID, copy or share that network.
 */
package com.Dordelin.Team.Wifi.Scanner.Wireless.SWifis;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class SWifis extends ListActivity implements OnClickListener{
	/**
	 * Spinner position of the active filter; it selects the case in the receiver's switch, and 0
	 * lists every network.
	 */
	private int posi=0;
	/**
	 * Frame counter for the radar image on the scan button; it cycles 0, 1, 2, 3 and back to 0.
	 */
	private int colorpunto=0;
	private TextView textStatus,Status;
   	private WifiManager wifi;
	private WifiReceiver receiverWifi;
	private ListView lv;
	private Button buttonScan;
	/**
	 * Rows of the visible list, cleared and refilled on every broadcast; ListViewAdapter and the
	 * row-click handler both read it by position.
	 */
	private ArrayList<String> ListviewContent = new ArrayList<String>();
	/**
	 * Scan results from the last broadcast that had any; the row-click handler maps list positions
	 * back into this list.
	 */
	private List<ScanResult> wifiList; 
	private IntentFilter WifiStateFilter;
	private BroadcastReceiver receiver;
	private ToggleButton freq2,freq5,autoscan,turbo;
	private ToggleButton canal1,canal2,canal3,canal4,canal5,canal6,canal7,canal8,canal9,canal10,canal11,canal12,canal13,canal14;
	private ToggleButton canal34,canal36,canal38,canal40,canal42,canal44,canal46,canal48;
	private ToggleButton canal52,canal56,canal60,canal64;
	private ToggleButton canal100,canal104,canal108,canal112,canal116,canal120,canal124,canal128,canal132,canal136,canal140;
	private ToggleButton canal149,canal153,canal157,canal161,canal165;
	private TableLayout table2,table3,table4,table45,table6,table5,table7;
	private Context context;
	private Intent intent=null;
	/**
	 * Gateway address as dotted text, set only while connected with a non-zero IP. The shown code
	 * never resets it to null, so the status-line tap keeps using the last gateway seen.
	 */
	private String Outgateway=null;
	private ClipboardManager clipboard;
	/**
	 * Network shown in the open detail dialog, read later by MyOnItemDialogClickListener.
	 */
	private ScanResult scanc=null;
	private EditText editBSSID,editESSID;
	private ProgressDialog dialog;
	private TextView seekBarValue;
	private Button boton1,boton2;
	private SeekBar seekBar;
	private AdView example_adview;
	private AdRequest adRequest;
	private MenuItem item;
	/**
	 * The detail dialog, kept so a choice in its list can cancel it.
	 */
	private AlertDialog alert=null;
	private FileWriter fw;
	private Spinner spinner;
	/**
	 * Menu from onCreateOptionsMenu; onMenuOpened rebuilds it and onPause closes it, so both rely
	 * on it having been set first.
	 */
	private Menu menu0;
	
	 public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.swifis);
	        
	        textStatus = (TextView) findViewById(R.id.textStatus);
	        textStatus.setOnClickListener(this);
	        Status = (TextView) findViewById(R.id.Status);
	        lv = (ListView) findViewById(android.R.id.list);
	        
	        /*TABLA DE STATUS*/
	        table2 =(TableLayout) findViewById(R.id.table2);
	        // The connection table starts with the 0xFFE00000 ARGB background and hidden; the
	        // receiver shows it and turns it 0xFF00AA00 once a connection with an IP is seen.
	        table2.setBackgroundColor(0xFFE00000);
	        table2.setVisibility(View.GONE);
	         
	        table3 =(TableLayout) findViewById(R.id.table3);
	        table3.setBackgroundColor(0xFFE00000);
	        buttonScan = (Button) findViewById(R.id.buttonScan);
	        buttonScan.setOnClickListener(this);
	        autoscan=(ToggleButton) findViewById(R.id.autoscan);
	        // Autoscan starts on, so a connected device keeps requesting new scans from inside the
	        // receiver.
	        autoscan.setChecked(true);
	        autoscan.setOnClickListener(this);
	        turbo=(ToggleButton) findViewById(R.id.turbo);
	        // Turbo starts off; while both it and autoscan are checked, every broadcast starts
	        // another scan.
	        turbo.setChecked(false);
	        turbo.setOnClickListener(this);
	        
	        /**PROGRESS*/
	        dialog = new ProgressDialog(this);
	        dialog.setCancelable(false);
	        
	        /*SPINNER*/
	        spinner = (Spinner) findViewById(R.id.redwifi);
	        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
	       this, R.array.red, android.R.layout.simple_spinner_item);
	        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner.setAdapter(adapter);
	        // Spinner sends an initial onItemSelected for this position once laid out, so the
	        // filter reset in MyOnItemSelectedListener also runs at startup.
	        spinner.setSelection(0);
	        spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
	        freq2=(ToggleButton) findViewById(R.id.freq2);
	        freq2.setOnClickListener(this);
	        canal1=(ToggleButton) findViewById(R.id.canal1);
	        canal2=(ToggleButton) findViewById(R.id.canal2);
	        canal3=(ToggleButton) findViewById(R.id.canal3);
	        canal4=(ToggleButton) findViewById(R.id.canal4);
	        canal5=(ToggleButton) findViewById(R.id.canal5);
	        canal6=(ToggleButton) findViewById(R.id.canal6);
	        canal7=(ToggleButton) findViewById(R.id.canal7);
	        canal8=(ToggleButton) findViewById(R.id.canal8);
	        canal9=(ToggleButton) findViewById(R.id.canal9);
	        canal10=(ToggleButton) findViewById(R.id.canal10);
	        canal11=(ToggleButton) findViewById(R.id.canal11);
	        canal12=(ToggleButton) findViewById(R.id.canal12);
	        canal13=(ToggleButton) findViewById(R.id.canal13);
	        canal14=(ToggleButton) findViewById(R.id.canal14);
	        table4 =(TableLayout) findViewById(R.id.table4);
	        // Channel tables stay hidden until a channel or band filter (positions 4 to 6) is
	        // picked.
	        table4.setVisibility(View.GONE);
	        
	        freq5=(ToggleButton) findViewById(R.id.freq5);
	        freq5.setOnClickListener(this);
	        canal34=(ToggleButton) findViewById(R.id.canal34);
	        canal36=(ToggleButton) findViewById(R.id.canal36);
	        canal38=(ToggleButton) findViewById(R.id.canal38);
	        canal40=(ToggleButton) findViewById(R.id.canal40);
	        canal42=(ToggleButton) findViewById(R.id.canal42);
	        canal44=(ToggleButton) findViewById(R.id.canal44);
	        canal46=(ToggleButton) findViewById(R.id.canal46);
	        canal48=(ToggleButton) findViewById(R.id.canal48);
	        
	        canal52=(ToggleButton) findViewById(R.id.canal52);
	        canal56=(ToggleButton) findViewById(R.id.canal56);
	        canal60=(ToggleButton) findViewById(R.id.canal60);
	        canal64=(ToggleButton) findViewById(R.id.canal64);
	        
	        canal100=(ToggleButton) findViewById(R.id.canal100);
	        canal104=(ToggleButton) findViewById(R.id.canal104);
	        canal108=(ToggleButton) findViewById(R.id.canal108);
	        canal112=(ToggleButton) findViewById(R.id.canal112);
	        canal116=(ToggleButton) findViewById(R.id.canal116);
	        canal120=(ToggleButton) findViewById(R.id.canal120);
	        canal124=(ToggleButton) findViewById(R.id.canal124);
	        canal128=(ToggleButton) findViewById(R.id.canal128);
	        canal132=(ToggleButton) findViewById(R.id.canal132);
	        canal136=(ToggleButton) findViewById(R.id.canal136);
	        canal140=(ToggleButton) findViewById(R.id.canal140);
	        
	        canal149=(ToggleButton) findViewById(R.id.canal149);
	        canal153=(ToggleButton) findViewById(R.id.canal153);
	        canal157=(ToggleButton) findViewById(R.id.canal157);
	        canal161=(ToggleButton) findViewById(R.id.canal161);
	        canal165=(ToggleButton) findViewById(R.id.canal165);
	        table45=(TableLayout) findViewById(R.id.table45);
	        table45.setVisibility(View.GONE);
	        
	        editESSID=(EditText)findViewById(R.id.editESSID);
	        table5 =(TableLayout) findViewById(R.id.table5);
	        table5.setVisibility(View.GONE);
	        
	        editBSSID=(EditText)findViewById(R.id.editBSSID);
	        table6 =(TableLayout) findViewById(R.id.table6);
	        table6.setVisibility(View.GONE);
	        
	        context=this;
	        // Every state query, scan request and Wi-Fi enable call goes through this manager.
	        wifi = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
	        clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
	        
	        table7 =(TableLayout) findViewById(R.id.table7);
	        table7.setVisibility(View.GONE);
	        seekBar=(SeekBar) findViewById(R.id.seekbar);
	        seekBarValue=(TextView) findViewById(R.id.seekbarvalue);
	        // Progress is read as a negative dBm threshold in filter 7. With 85, a network at -70
	        // dBm passes (-70 >= -85) and one at -90 dBm is left out.
	        seekBar.setProgress(85);
	        seekBar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener());
	        seekBar.setVisibility(View.VISIBLE);
			seekBarValue.setVisibility(View.VISIBLE);
			boton1=(Button) findViewById(R.id.boton1);
			boton1.setOnClickListener(new MyButton1OnClickListener());
			boton1.setVisibility(View.VISIBLE);
			boton2=(Button) findViewById(R.id.boton2);
			boton2.setOnClickListener(new MyButton2OnClickListener());
			boton2.setVisibility(View.VISIBLE);
	        
	        /*FIN TABLA DE FILTROS*/
	        example_adview=(AdView) findViewById(R.id.ad);
	        // The ad view stays hidden until its listener reports a loaded ad, so a failed load
	        // leaves no blank space.
	        example_adview.setVisibility(View.GONE);
	        adRequest=new AdRequest.Builder().build();
	        example_adview.loadAd(adRequest);
	        example_adview.setAdListener(new AdListener() {
	           @Override
	           public void onAdLoaded() {
	              example_adview.setVisibility(View.VISIBLE);
	           }
	           @Override
	           public void onAdClosed() {
	           }
	           @Override
	           public void onAdOpened() {
	           }
	        });
	        // Row clicks open the detail dialog for the matching scan result.
	        lv.setTextFilterEnabled(false);
	        lv.setOnItemClickListener(new MyOnItemClickListener());
	 }
	    
	    /**
	     * Builds and shows the detail dialog for one network: signal in dBm, channel from
	     * frecuencia, frequency in MHz and the raw capabilities string, titled with SSID and
	     * BSSID. It stores the result in scanc first because the dialog's list listener reads it
	     * from there.
	     */
	    public void conectar(ScanResult scanc){
			this.scanc=scanc;
			String mensaje =this.getResources().getText(R.string.sennal)+" "+scanc.level+" dBm"+"\n";
			mensaje=mensaje+this.getResources().getText(R.string.canal)+" ";
			mensaje=mensaje+frecuencia(scanc.frequency)+"     ";
			mensaje=mensaje+this.getResources().getText(R.string.frec)+" "+scanc.frequency+" Mhz"+"\n";
			mensaje=mensaje+scanc.capabilities;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(scanc.SSID+"\n"+scanc.BSSID);
			builder.setIcon(R.drawable.icon);		
			LayoutInflater factory= LayoutInflater.from(this);
			View view =factory.inflate(R.layout.dialog, null);
			TextView textdialog=(TextView)view.findViewById(R.id.textdialog);
			textdialog.setText(mensaje);
			// Order of these entries must match the cases 0, 1 and 2 in
			// MyOnItemDialogClickListener (filter by BSSID, copy, share).
			String [] items={
					getResources().getText(R.string.seleccionar).toString(),
					getResources().getText(R.string.copiar).toString(),
					getResources().getText(R.string.compartir).toString()
					};
			ListView listdialog=(ListView)view.findViewById(R.id.listdialog);
			listdialog.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, items));
			listdialog.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	        listdialog.setTextFilterEnabled(false);
			listdialog.setOnItemClickListener(new MyOnItemDialogClickListener());
			builder.setView(view);
			// Each of the three dialog buttons opens a URL taken from a string resource in a view
			// intent.
			builder.setPositiveButton(getResources().getText(R.string.app_name),
	    	    new DialogInterface.OnClickListener() {
	    	        public void onClick(DialogInterface dialog, int id) {
	    				intent=null;		
	    				intent=new Intent(Intent.ACTION_VIEW,Uri.parse((SWifis.this.getResources().getText(R.string.urlSWifis)).toString()));
						startActivity(intent);
	    	        }
	    	    });
			builder.setNegativeButton(getResources().getText(R.string.DONAR),
		    	    new DialogInterface.OnClickListener() {
		    	        public void onClick(DialogInterface dialog, int id) {
		    				intent=null;
		    				intent=new Intent(Intent.ACTION_VIEW,Uri.parse((SWifis.this.getResources().getText(R.string.urldonar)).toString()));
							startActivity(intent);
		    	        }
		    	    });
			builder.setNeutralButton(getResources().getText(R.string.Dordelin),
	    	    new DialogInterface.OnClickListener() {
		    	        public void onClick(DialogInterface dialog, int id) {
    				intent=null;		
    				intent=new Intent(Intent.ACTION_VIEW,Uri.parse((SWifis.this.getResources().getText(R.string.urlblogspot)).toString()));
					startActivity(intent);
    	        }
    	    });
			// Kept in the field so MyOnItemDialogClickListener can cancel the dialog before acting
			// on a choice.
			alert=builder.create();
			alert.show();
    }
	    
    /**
     * Receiver for the four Wi-Fi actions registered in newreceiverWifi; each call recomputes the
     * whole screen from the current connection info and scan results.
     */
    class WifiReceiver extends BroadcastReceiver {
		public void onReceive(Context c, Intent intent) {
		    // Counters are locals, so every broadcast starts from zero and the summary reflects
		    // only the current scan results.
		    int essidencontrado=0,bssidencontrado=0;
		    int canalencontrado=0,banda24encontrado=0,banda5encontrado=0;
		    int dBmencontrado=0;
		    int wep=0,wpa=0,wps=0;
		    int wpadash=0,wpa2=0,psk=0,eap=0,wpsauth=0,wpspbc=0,wpspin=0,ibss=0,ess=0,ble=0,p2p=0,sec=0,pmf=0,hs=0,vht=0,vsi=0,rrm=0,msap=0,rsn=0,mfp=0;
		    String tipos="";
		    int abiertas=0,totalredes=0;
		    // sb becomes the connection line (textStatus) and sb2 the summary line (Status) at the
		    // end of onReceive.
		    StringBuilder sb = new StringBuilder();
		    StringBuilder sb2 = new StringBuilder();
		    // Rows are rebuilt from scratch each time; without this they would pile up across
		    // broadcasts.
		    ListviewContent.removeAll(ListviewContent);
		    // Cycle the radar image on the scan button with every broadcast
		    if(wifi.getConnectionInfo().getSupplicantState()!=SupplicantState.INACTIVE){
		    	// Four frames: values 0 to 2 advance and show radar1 to radar3, and value 3 shows
		    	// radar4 and wraps back to 0.
		    	if(colorpunto==0){
		    		colorpunto++;
		    		buttonScan.setBackgroundResource(R.drawable.radar1);
		    	}else if(colorpunto==1){
		    		colorpunto++;
		    		buttonScan.setBackgroundResource(R.drawable.radar2);
		    	}else if(colorpunto==2){
		    		colorpunto++;
		    		buttonScan.setBackgroundResource(R.drawable.radar3);
		    	}else{
		    		colorpunto=0;
		    		buttonScan.setBackgroundResource(R.drawable.radar4);
		    	}
		    }
		    if((wifi.getConnectionInfo().getSupplicantState()==SupplicantState.COMPLETED)){ 
		    	String IPconv=ConvIP(wifi.getConnectionInfo().getIpAddress());
		    	if(!IPconv.equals("0.0.0.0")){
			    	// Gateway, netmask and DNS come from DHCP info as little-endian ints,
			    	// formatted by ConvIP.
			    	Outgateway=ConvIP(wifi.getDhcpInfo().gateway);
			    	String netmask=ConvIP(wifi.getDhcpInfo().netmask);
			    	String dns1=ConvIP(wifi.getDhcpInfo().dns1);
			    	String dns2=ConvIP(wifi.getDhcpInfo().dns2);
				    sb.delete(0, sb.length());
		    		sb.append("  "+getResources().getText(R.string.conectado)+" "+wifi.getConnectionInfo().getSSID());
		    		sb.append("\n  ("+wifi.getConnectionInfo().getBSSID()+")");
			    	table2.setBackgroundColor(0xFF00AA00);
			    	table2.setVisibility(View.VISIBLE);
			    	sb.append("  IP: "+IPconv+"  ["+wifi.getConnectionInfo().getRssi()+"]");
			    	sb.append("\n  ("+Outgateway+")["+netmask+"]{"+dns1+"}{"+dns2+"}");
			    	// While connected with autoscan on, turbo is switched on and a scan started,
			    	// so scans keep chaining from broadcast to broadcast.
			    	if(autoscan.isChecked()){
			    		turbo.setChecked(true);
			    		wifi.startScan();
		    		}
		    	}else{
		    		sb.delete(0, sb.length());
		    		table2.setVisibility(View.GONE);
		    	}
		    } else if (wifi.getConnectionInfo().getSupplicantState()==SupplicantState.ASSOCIATING){
		    	sb.delete(0, sb.length());
	    		table2.setVisibility(View.GONE);
		    }
		    else if (wifi.getConnectionInfo().getSupplicantState()==SupplicantState.UNINITIALIZED){
		    	sb.delete(0, sb.length());
		    	table2.setVisibility(View.GONE);
		    	sb2.delete(0, sb2.length());
		    	sb2.append("   "+getResources().getText(R.string.activando));
		    	table3.setBackgroundColor(0xFFE00000);
		    	if(!wifi.isWifiEnabled()){
				wifi.setWifiEnabled(true);
		    	}
		    	if(receiverWifi==null) newreceiverWifi();
		    }
		    else{
		    	sb.delete(0, sb.length());
	    		table2.setVisibility(View.GONE);
		    }
		    
			// Null results go to the fixed-text branch below, and an empty list goes to the
			// no-networks branch; only a non-empty list is stored in wifiList.
			if(wifi.getScanResults()!=null){
				if(wifi.getScanResults().size()>0){
					wifiList=wifi.getScanResults();
			    	for (int i=0;i<wifiList.size();i++){
						ScanResult result=wifiList.get(i);
						StringBuilder sb1=new StringBuilder();
						// Open means the capabilities list no encryption: empty, "[ESS]", or ESS
						// with WPS in either order. For example, "[ESS]" counts as open and
						// "[WPA2-PSK-CCMP][ESS]" does not.
						if(result.capabilities.isEmpty()||(result.capabilities.equals(""))||(result.capabilities.equals("[ESS]"))||(result.capabilities.equals("[WPS][ESS]"))||(result.capabilities.equals("[ESS][WPS]"))){
							abiertas++;
						}
						// WEP, WPA and WPS totals count every result whatever the filter, so the
						// summary can show them next to filtered rows.
						if (result.capabilities.contains("WEP")){
	    					wep++;
	    				}
						if (result.capabilities.contains("WPA")){
	    					wpa++;
	    				}
	    				if (result.capabilities.contains("WPS")){
	    					wps++;
	    				}
	    			  	totalredes++;
	    			  	// Each case adds the result as a row only when its test passes, and most
	    			  	// also count matches for the summary. Cases 0 and any index above 30 list
	    			  	// everything.
	    			  	switch(posi){
						case 0:cargarlista(sb1,result);
							break;
						case 1:if(result.capabilities.isEmpty()||(result.capabilities.equals(""))||(result.capabilities.equals("[ESS]"))||(result.capabilities.equals("[WPS][ESS]"))||(result.capabilities.equals("[ESS][WPS]"))){
								cargarlista(sb1,result);
								}
							break;
						// String.contains takes the Editable directly; the match is
						// case-sensitive, and an empty field matches every SSID because every
						// string contains "".
						case 2:if(result.SSID.contains(editESSID.getText())){
	    					  		essidencontrado++;
	    					  		cargarlista(sb1,result);
	    					  	}
							break;
						// Same substring rule as the ESSID filter: an empty BSSID field lists
						// every network, and a partial address such as a prefix also matches.
						case 3:if(result.BSSID.contains(editBSSID.getText())) {
	    					  		cargarlista(sb1,result);
									bssidencontrado++;
								}
							break;
						// canal checks the 2.4 GHz and 5 GHz toggles, canal24 only the 2.4 GHz
						// ones and canal5 only the 5 GHz ones. A frequency missing from their
						// tables never passes.
						case 4:if(canal(result.frequency)){
	    					  		cargarlista(sb1,result);
	    					  		canalencontrado++;
	    					  	}
							break;
						case 5:if(canal24(result.frequency)){
	    						   banda24encontrado++;
	    						   cargarlista(sb1,result);
	    					  	}
							break;
						case 6:if(canal5(result.frequency)) {
									banda5encontrado++;
	    					  		cargarlista(sb1,result);
	    					  	}
							break;
	    			  	// Threshold is the seekbar value negated: progress 85 keeps results with
	    			  	// level -85 dBm or stronger, such as -60.
	    			  	case 7:if(result.level>=(seekBar.getProgress()*(-1))) {
									dBmencontrado++;
	    					  		cargarlista(sb1,result);
	    					  	}
							break;
						case 8:if(result.capabilities.contains("WEP")){
	    						cargarlista(sb1,result);
	    					}
							break;
						case 9:if(result.capabilities.contains("WPA")){
								cargarlista(sb1,result);
							}
							break;
						// "WPA-" picks out WPA1 entries only: "[WPA2-PSK-CCMP]" does not contain
						// it, since "WPA" there is followed by "2", while case 9 matches both.
						case 10:if(result.capabilities.contains("WPA-")) {
									wpadash++;
	    					  		cargarlista(sb1,result);
	    					  	}
							break;
						case 11:if(result.capabilities.contains("WPA2-")) {
	    					  	wpa2++;
	    					  	cargarlista(sb1,result);
	    					  		}
							break;
						case 12:if(result.capabilities.contains("PSK")) {
	    					  	psk++;
	    					  	cargarlista(sb1,result);
	    					  }
							break;
						case 13:if(result.capabilities.contains("EAP")) {
	    					  	eap++;
	    					  	cargarlista(sb1,result);
	    					  	}
							break;
						case 14:if(result.capabilities.contains("WPS")) {
	    					  	cargarlista(sb1,result);
	    					  }
							break;
						case 15:if(result.capabilities.contains("WPS-AUTH")) {
	    					  	wpsauth++;
	    					  	cargarlista(sb1,result);
	    					  }
							break;
						case 16:if(result.capabilities.contains("WPS-PBC")) {
	    					  	wpspbc++;
	    					  	cargarlista(sb1,result);
	    					  }
							break;
						case 17:if(result.capabilities.contains("WPS-PIN")) {
	    					  	wpspin++;
	    					  	cargarlista(sb1,result);
	    					  }
							break;
						case 18:if(result.capabilities.contains("IBSS")) {
	    					  ibss++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
						case 19:if(result.capabilities.contains("ESS")) {
	    					  ess++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
							
						case 20:if(result.capabilities.contains("BLE")) {
	    					  ble++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
						case 21:if(result.capabilities.contains("P2P")) {
	    					  p2p++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
						case 22:if(result.capabilities.contains("SEC")) {
	    					  sec++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
						case 23:if(result.capabilities.contains("PMF")) {
	    					  cargarlista(sb1,result);
	    					  pmf++;
	    					  }
							break;
						case 24:if(result.capabilities.contains("HS")) {
	    					  hs++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
						case 25:if(result.capabilities.contains("VHT")) {
	    					  vht++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
						case 26:if(result.capabilities.contains("VSI")) {
	    					  vsi++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
						case 27:if(result.capabilities.contains("RRM")) {
	    					  rrm++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
	    					
						case 28:if(result.capabilities.contains("MSAP")) {
	    					  msap++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
						case 29:if(result.capabilities.contains("RSN")) {
	    					  rsn++;
	    					  cargarlista(sb1,result);
	    					  }
							break;
	    					
						case 30:if(result.capabilities.contains("MFP")) {
	    					  mfp++;
	    					  cargarlista(sb1,result);
	    					  }
							break;

							// Spinner positions beyond 30 list every network, like position 0.
							default:cargarlista(sb1,result);
	    			  	
					}
	    			  }
			    	
			    	// Summary always starts with the number of networks scanned and how many are
			    	// open.
			    	sb2.delete(0, sb2.length());
			    	sb2.append("  "+getResources().getText(R.string.redes)+" "+totalredes+"  "+getResources().getText(R.string.abiertas)+" "+abiertas);
			    	
			    	// Plain WEP/WPA/WPS totals are added only for "all", "open", WEP, WPA and WPS
			    	// filters (positions 0, 1, 8, 9 and 14).
			    	if((posi==0)||(posi==1)||(posi==8)||(posi==9)||(posi==14)){
			    		tipos="  WEP: "+wep+"  WPA: "+wpa+"  WPS: "+wps;
			    		sb2.append(tipos);
			    	}
			    	// Colour rule: 0xFFE0E000 by default, 0xFF00AA00 if any open network exists.
			    	// Otherwise, for the filters below, 0xFF00AA00 when the active filter matched
			    	// at least one network.
			    	table3.setBackgroundColor(0xFFE0E000);
	    		
			    	if(abiertas>0){
			    		table3.setBackgroundColor(0xFF00AA00);
			    	}
			    	// Counters only grow from zero, so each outer test holds and the posi check
			    	// alone decides which block adds to the summary.
			    	if(essidencontrado>=0){
			    		if(posi==2){
			    			if(abiertas==0){
    						if(essidencontrado>0){
    							table3.setBackgroundColor(0xFF00AA00);
    						}
			    			}
			    			sb2.append("  ESSID: "+essidencontrado);
        				}
			    	}
				
			    	if(bssidencontrado>=0){
			    		if(posi==3){
			    			if(abiertas==0){
    						if(bssidencontrado>0){
    							table3.setBackgroundColor(0xFF00AA00);
    						}
			    			}
			    			sb2.append("  BSSID: "+bssidencontrado);
			    		}
			    	}
		    		
			    	if(canalencontrado>=0){
			    		if(posi==4){
				    		if(abiertas==0){
    						if(canalencontrado>0){
    							table3.setBackgroundColor(0xFF00AA00);
    						}
				    		}
	    				sb2.append("  "+getResources().getText(R.string.canal)+" "+canalencontrado);
				    	}
			    	}
		    		
			    	if(banda24encontrado>=0){
			    		if(posi==5){
				    		if(abiertas==0){
				    			if(banda24encontrado>0){
				    				table3.setBackgroundColor(0xFF00AA00);
				    			}
				    		}
				    		sb2.append("  2.4 GHz: "+banda24encontrado);
				    	}
			    	}
			    	
			    	if(banda5encontrado>=0){
			    		if(posi==6){
				    		if(abiertas==0){
				    			if(banda5encontrado>0){
				    				table3.setBackgroundColor(0xFF00AA00);
				    			}
				    		}
				    		sb2.append("  5  GHz: "+banda5encontrado);
				    	}
			    	}
		
			    	if(dBmencontrado>=0){
			    		if(posi==7){
				    		if(abiertas==0){
				    			if(dBmencontrado>0){
				    				table3.setBackgroundColor(0xFF00AA00);
				    			}
				    			
				    		}
				    		sb2.append("  dBm: "+dBmencontrado);
				    	}
			    	}
			    	
			    	if(wep>=0){
			    		if(posi==8){
				    		if(abiertas==0){
				    		if(wep>0){
				    			table3.setBackgroundColor(0xFF00AA00);
				    		}
				    		}
				    	}
			    	}
			    	
			    	if(wpa>=0){
			    		if(posi==9){
				    		if(abiertas==0){
				    		if(wpa>0){
				    			table3.setBackgroundColor(0xFF00AA00);
				    		}
				    		}
				    	}
			    	}
		    	
			    	if(wpadash>=0){
			    		if(posi==10){
			    			if(abiertas==0){
	    					if(wpadash>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
			    			}
			    			sb2.append("  WPA: "+wpadash);
			    		}
			    	}
		
			    	if(wpa2>=0){
			    		if(posi==11){
				    		if(abiertas==0){
	    					if(wpa2>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  WPA2: "+wpa2);
				    	}
			    	}
		
			    	if(psk>=0){
			    		if(posi==12){
				    		if(abiertas==0){
	    					if(psk>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  PSK: "+psk);
				    	}
			    	}
			    
			    	if(eap>=0){
			    		if(posi==13){
				    		if(abiertas==0){
	    					if(eap>0){
	    							table3.setBackgroundColor(0xFF00AA00);
	    						}
				    		}
				    		sb2.append("  EAP: "+eap);
				    	}
			    	}
		    	
			    	if(wps>=0){
			    		if(posi==14){
				    		if(abiertas==0){
	    					if(wps>0){
	    							table3.setBackgroundColor(0xFF00AA00);
	    						}
				    		}
				    	}
			    	}
				
			    	if(wpsauth>=0){
			    		if(posi==15){
				    		if(abiertas==0){
	    					if(wpsauth>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
	    			  		sb2.append("  WPS-AUTH: "+wpsauth);
	    			  	}
			    	}
		    	
			    	if(wpspbc>=0){
			    		if(posi==16){
				    		if(abiertas==0){
	    					if(wpspbc>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  WPS-PBC: "+wpspbc);
				    	}
			    	}
		    	
			    	if(wpspin>=0){
			    		if(posi==17){
				    		if(abiertas==0){
	    					if(wpspin>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  WPS-PIN: "+wpspin);
				    	}
			    	}
		    	
			    	if(ibss>=0){
			    		if(posi==18){
				    		if(abiertas==0){
							if(ibss>0){
								table3.setBackgroundColor(0xFF00AA00);
							}
						}
						sb2.append("  IBSS: "+ibss);
					}
			    	}
			    	if(ess>=0){
			    		if(posi==19){
				    		if(abiertas==0){
							if(ess>0){
								table3.setBackgroundColor(0xFF00AA00);
							}
						}
						sb2.append("  ESS: "+ess);
					}
			    	}
		    	
			    	if(ble>=0){
			    		if(posi==20){
				    		if(abiertas==0){
	    					if(ble>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  BLE: "+ble);
				    	}
			    	}
			    	if(p2p>=0){
			    		if(posi==21){
				    		if(abiertas==0){
	    					if(p2p>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  P2P: "+p2p);
				    	}
			    	}
		    	
			    	if(sec>=0){
			    		if(posi==22){
				    		if(abiertas==0){
	    					if(sec>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  SEC: "+sec);
				    	}
			    	}
			    	if(pmf>=0){
			    		if(posi==23){
				    		if(abiertas==0){
	    					if(pmf>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  PMF: "+pmf);
				    	}
			    	}
		    	
			    	if(hs>=0){
			    		if(posi==24){
				    		if(abiertas==0){
	    					if(hs>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  HS: "+hs);
				    	}
			    	}
			    
			    	if(vht>=0){
			    		if(posi==25){
				    		if(abiertas==0){
	    					if(vht>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  VHT: "+vht);
				    	}
			    	}
		    	
			    	if(vsi>=0){
			    		if(posi==26){
				    		if(abiertas==0){
	    					if(vsi>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  VSI: "+vsi);
				    	}
			    	}
		    	
			    	if(rrm>=0){
			    		if(posi==27){
				    		if(abiertas==0){
	    					if(rrm>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  RRM: "+rrm);
				    	}
			    	}
		    	
			    	if(msap>=0){
			    		if(posi==28){
				    		if(abiertas==0){
	    					if(msap>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  MSAP: "+msap);
				    	}
			    	}
		    	
			    	if(rsn>=0){
			    		if(posi==29){
				    		if(abiertas==0){
	    					if(rsn>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  RSN: "+rsn);
				    	}
			    	}
		    	
			    	if(mfp>=0){
			    		if(posi==30){
				    		if(abiertas==0){
	    					if(mfp>0){
	    						table3.setBackgroundColor(0xFF00AA00);
	    					}
				    		}
				    		sb2.append("  MFP: "+mfp);
				    	}
			    	}
			    	
			}else{
				sb.delete(0, sb.length());
				sb.append("   "+getResources().getText(R.string.noconectado));
				table2.setVisibility(View.VISIBLE);
				table2.setBackgroundColor(0xFFE00000);
				sb2.delete(0, sb2.length());
				sb2.append("   "+getResources().getText(R.string.noredes));
				table3.setBackgroundColor(0xFFE00000);
				if(receiverWifi==null) newreceiverWifi();
			}
		}else{
				sb.delete(0, sb.length());
				sb.append("   www.scanner-team.example  ScannerTeam 2k25");	
				table3.setBackgroundColor(0xFFE00000);
				sb2.delete(0, sb2.length());
				sb2.append("   wifi-app.example  ScannerTeam 2k25");
				table2.setBackgroundColor(0xFFE00000);
				if(!wifi.isWifiEnabled()){
					wifi.setWifiEnabled(true);
			    	}
				if(receiverWifi==null) newreceiverWifi();
			}
			
			textStatus.setText(sb);
			Status.setText(sb2);
			// A new adapter is installed on every broadcast so the list redraws from the rebuilt
			// ListviewContent.
			setListAdapter(new ListViewAdapter(context));
			// With autoscan off, the receiver unregisters itself after the first scan results
			// arrive. The list then stays frozen until something calls newreceiverWifi again.
			if(autoscan.isChecked()){
				// With autoscan and turbo both on, each broadcast of any of the four actions
				// starts another scan, so results keep refreshing.
				if(turbo.isChecked()) wifi.startScan();
			}
			else if(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())){
				if(receiverWifi!=null){
					unregisterReceiver(receiverWifi);
				receiverWifi=null;
				}
		    }
		}
}
	    	
	    /**
	     * Appends one formatted row to ListviewContent. For "[WPA2-PSK-CCMP][ESS]", SSID "Home",
	     * 2437 MHz and -60 dBm, the row is "[WPA2]  Home", then on a new line the BSSID in
	     * parentheses followed by "Ch:6 {2437}  [-60]". The BSSID must stay in the row because the
	     * row-click handler finds the result by it.
	     */
	    private void cargarlista(StringBuilder sb1,ScanResult result){
	    	sb1.append(encriptado(result.capabilities)+result.SSID);
			sb1.append("\n("+result.BSSID+")  Ch:"+frecuencia(result.frequency));
			sb1.append(" {"+result.frequency+"}");
			sb1.append("  ["+result.level+"]");
			ListviewContent.add(sb1.toString());
	    }
	
	    /**
	     * Turns the raw capabilities into short tags in a fixed order: WEP, WPA, WPA2, IBSS, WPS.
	     * For example, "[WPA-PSK-TKIP][WPA2-PSK-CCMP][WPS][ESS]" gives "[WPA][WPA2][WPS]  ", and a
	     * string with none of them gives just the two spaces.
	     */
	    private String encriptado(String tipos){
			String conta="";
			if (tipos.contains("[WEP")){
				conta=conta+"[WEP]";
			}
			if (tipos.contains("[WPA-")){
				conta=conta+"[WPA]";
			}
			if (tipos.contains("[WPA2-")){
				conta=conta+"[WPA2]";
			}
			if (tipos.contains("IBSS")){
				conta=conta+"[IBSS]";
			}
			if (tipos.contains("WPS")){
				conta=conta+"[WPS]";
			}
			conta=conta+"  ";
			return conta;
		}
	    
	 /**
	  * List adapter that reads ListviewContent live, one row per string; getItem and getItemId
	  * both return the position itself.
	  */
	 public class ListViewAdapter extends BaseAdapter {
			private LayoutInflater mInflater;
			
			public ListViewAdapter(Context context){
				mInflater=LayoutInflater.from(context);
			}
			public int getCount() {
				return ListviewContent.size();
			}
			public Object getItem(int position) {
				return position;
			}
			public long getItemId(int position) {
				return position;
			}
			/**
			 * Recycled row views keep their holder in the view tag, so the TextView lookup and the
			 * white text colour happen only when a row view is first inflated.
			 */
			public View getView(int position, View convertView, ViewGroup parent) {
				ListContent holder;
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.listviewinflate, null);
					holder = new ListContent();
					holder.text=(TextView)convertView.findViewById(R.id.TextView01);
					holder.text.setTextColor(Color.WHITE);
					convertView.setTag(holder);
				} else {
					holder = (ListContent) convertView.getTag();
				}
					
				holder.text.setText(ListviewContent.get(position));
				return convertView;
				}
		}
		/**
		 * Holder stored in each row view's tag so the text view is not looked up again on reuse.
		 */
		public class ListContent {
			TextView text;
		}
		
		/**
		 * Applies a new filter choice: stores the position in posi, forces autoscan on, makes sure
		 * a receiver is registered and starts a scan. It then hides and disables every filter
		 * panel and re-enables only the one the position needs.
		 */
		public class MyOnItemSelectedListener implements OnItemSelectedListener {
		    public void onItemSelected(AdapterView<?> parent,View view, int pos, long id) {
		    	posi=pos;
		    	autoscan.setChecked(true);
				if(receiverWifi==null) newreceiverWifi();
				buscando();
					
		    	// Both channel groups are unchecked here and re-checked below for positions 4 to
		    	// 6. Until the user unticks channels, channel filters therefore pass every listed
		    	// channel.
		    	freq2.setChecked(false);
		    	table4.setVisibility(View.GONE);
				canalfalse();
		    	freq5.setChecked(false);
				table45.setVisibility(View.GONE);
				canal5false();
		    	
		    	editESSID.setEnabled(false);
				editESSID.setFocusable(false);
				editESSID.setFocusableInTouchMode(false);
				table5.setVisibility(View.GONE);
				
				editBSSID.setEnabled(false);
				editBSSID.setFocusable(false);
				editBSSID.setFocusableInTouchMode(false);
				table6.setVisibility(View.GONE);
				
				seekBar.setEnabled(false);
				seekBar.setFocusable(false);
				seekBar.setFocusableInTouchMode(false);
				seekBarValue.setEnabled(false);
				seekBarValue.setFocusable(false);
				seekBarValue.setFocusableInTouchMode(false);
				boton1.setEnabled(false);
				boton1.setFocusable(false);
				boton1.setFocusableInTouchMode(false);
				boton2.setEnabled(false);
				boton2.setFocusable(false);
				boton2.setFocusableInTouchMode(false);
				table7.setVisibility(View.GONE);
				
				// Position 2 opens the ESSID field, 3 the BSSID field, 4 both channel tables, 5
				// the 2.4 GHz table, 6 the 5 GHz table and 7 the dBm seekbar with its buttons.
				if(posi==2) {
					editESSID.setEnabled(true);
					editESSID.setFocusable(true);
					editESSID.setFocusableInTouchMode(true);
					editESSID.requestFocus();
					table5.setVisibility(View.VISIBLE);
				}
				if(posi==3) {
					editBSSID.setEnabled(true);
					editBSSID.setFocusable(true);
					editBSSID.setFocusableInTouchMode(true);
					editBSSID.requestFocus();
					table6.setVisibility(View.VISIBLE);
				}
				if(posi==4) {
					freq2.setChecked(true);
					canaltrue();
					table4.setVisibility(View.VISIBLE);
					freq5.setChecked(true);
					canal5true();
					table45.setVisibility(View.VISIBLE);
				}
				if(posi==5) {
					freq2.setChecked(true);
					canaltrue();
					table4.setVisibility(View.VISIBLE);
				}
				if(posi==6) {
					freq5.setChecked(true);
					canal5true();
					table45.setVisibility(View.VISIBLE);
				}
				if(posi==7) {
					seekBar.setEnabled(true);
					seekBar.setFocusable(true);
					seekBar.setFocusableInTouchMode(true);
					seekBar.requestFocus();
					seekBarValue.setEnabled(true);
					seekBarValue.setFocusable(true);
					seekBarValue.setFocusableInTouchMode(true);
					seekBarValue.requestFocus();
					boton1.setEnabled(true);
					boton1.setFocusable(true);
					boton1.setFocusableInTouchMode(true);
					boton1.requestFocus();
					boton2.setEnabled(true);
					boton2.setFocusable(true);
					boton2.setFocusableInTouchMode(true);
					boton2.requestFocus();
					table7.setVisibility(View.VISIBLE);
				}
			}
		  
			/**
			 * With no selection, scanning is forced on without touching posi or the filter panels.
			 */
			public void onNothingSelected(AdapterView<?> parent) {
			autoscan.setChecked(true);	
			buscando();
		    }
		}

		/**
		 * Maps a tapped row back to its scan result and opens the detail dialog for it.
		 */
		public class MyOnItemClickListener implements OnItemClickListener {
			public void onItemClick(AdapterView<?> parent,View view, int pos, long id) {
				if(wifi.getScanResults()!=null){
			    	if(wifi.getScanResults().size()>0){
			    		ScanResult conectar=null;
			    		// Only the unfiltered list keeps row order equal to wifiList order.
			    		// Filtered rows are matched by searching each row's text for a result's
			    		// BSSID, and if none matches, the loop ends holding the last result.
			    		if(posi!=0){
			    			// Filtered list: find the scan result whose BSSID is in the clicked row
			    			for(int i=0;i<wifiList.size();i++){
			    				conectar=wifiList.get(i);
			    				if(ListviewContent.get(pos).contains(conectar.BSSID)) break;
			    			}
			    		}else{
			    			conectar=wifiList.get(pos);
			    		}
			    		conectar(conectar);
			    	}
				}
			}
		}
		
		public String ConvIP(int i) {
		    return String.format("%d.%d.%d.%d", i & 0xff,i >> 8 & 0xff,i >> 16 & 0xff, i >> 24 & 0xff);
		}

		/**
		 * Creates and registers a receiver for the supplicant, scan-results, network-state and
		 * Wi-Fi-state actions. It replaces the field without unregistering the old one, which is
		 * why every caller first checks that receiverWifi is null.
		 */
		private void newreceiverWifi(){
			receiverWifi=null;
			receiverWifi = new WifiReceiver();
			WifiStateFilter=new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
			WifiStateFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
			WifiStateFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
			WifiStateFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
			registerReceiver(receiverWifi, WifiStateFilter);
		}
		
		/**
		 * Exact lookup from frequency in MHz to channel label, covering the 2.4 GHz channels, the
		 * 5 GHz channels and a further set of frequencies below and around 5 GHz. For example,
		 * 2437 gives "6", and any unlisted value such as 2440 keeps the default "-".
		 */
		private String frecuencia(int frecpuesta){
	        String canal="-";
			if(frecpuesta==2412)canal="1";
	        if(frecpuesta==2417)canal="2";
		    if(frecpuesta==2422)canal="3";
		    if(frecpuesta==2427)canal="4";
		    if(frecpuesta==2432)canal="5";
		    if(frecpuesta==2437)canal="6";
		    if(frecpuesta==2442)canal="7";
		    if(frecpuesta==2447)canal="8";
		    if(frecpuesta==2452)canal="9";
		    if(frecpuesta==2457)canal="10";
		    if(frecpuesta==2462)canal="11";
		    if(frecpuesta==2467)canal="12";
		    if(frecpuesta==2472)canal="13";
		    if(frecpuesta==2484)canal="14";
		    if(frecpuesta==5170)canal="34";
		    if(frecpuesta==5180)canal="36";
		    if(frecpuesta==5190)canal="38";
		    if(frecpuesta==5200)canal="40";
		    if(frecpuesta==5210)canal="42";
		    if(frecpuesta==5220)canal="44";
		    if(frecpuesta==5230)canal="46";
		    if(frecpuesta==5240)canal="48";
		    if(frecpuesta==5260)canal="52";
		    if(frecpuesta==5280)canal="56";
		    if(frecpuesta==5300)canal="60";
		    if(frecpuesta==5320)canal="64";
		    if(frecpuesta==5500)canal="100";
		    if(frecpuesta==5520)canal="104";
		    if(frecpuesta==5540)canal="108";
		    if(frecpuesta==5560)canal="112";
		    if(frecpuesta==5580)canal="116";
		    if(frecpuesta==5600)canal="120";
		    if(frecpuesta==5620)canal="124";
		    if(frecpuesta==5640)canal="128";
		    if(frecpuesta==5660)canal="132";
		    if(frecpuesta==5680)canal="136";
		    if(frecpuesta==5700)canal="140";
		    if(frecpuesta==5745)canal="149";
		    if(frecpuesta==5765)canal="153";
		    if(frecpuesta==5785)canal="157";
		    if(frecpuesta==5805)canal="161";
		    if(frecpuesta==5825)canal="165";
		    
			if(frecpuesta==5035)canal="7";
			if(frecpuesta==5040)canal="8";
			if(frecpuesta==5045)canal="9";
		    if(frecpuesta==5055)canal="11";
		    if(frecpuesta==5060)canal="12";
		    if(frecpuesta==5080)canal="16";
		    if(frecpuesta==4915)canal="183";
		    if(frecpuesta==4920)canal="184";
		    if(frecpuesta==4925)canal="185";
		    if(frecpuesta==4935)canal="187";
		    if(frecpuesta==4940)canal="188";
		    if(frecpuesta==4945)canal="189";
		    if(frecpuesta==4960)canal="192";
		    if(frecpuesta==4980)canal="196";
			
			return canal;
				
	    }
		
		/**
		 * Handles a choice in the detail dialog's list, using the result stored in scanc by
		 * conectar. The dialog is cancelled before the action runs.
		 */
		public class MyOnItemDialogClickListener implements OnItemClickListener {
			public void onItemClick(AdapterView<?> parent,View view, int pos, long id) {
			alert.cancel();
			switch(pos){
				// Switches the spinner to the BSSID filter (position 3) and fills in the tapped
				// network's BSSID, so the next scan lists only matching networks.
				case 0:spinner.setSelection(3);
				editBSSID.setText(scanc.BSSID.toString());
				buscando();
					break;
				// Copies the same text as the share action, built by copiar, through the legacy
				// text clipboard manager.
				case 1:clipboard.setText(copiar(scanc));
				Toast.makeText(getApplicationContext(),scanc.SSID.toString()+getResources().getText(R.string.portapapeles), Toast.LENGTH_SHORT).show();	
					break;
				case 2:Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.app_name));
				shareIntent.putExtra(Intent.EXTRA_TEXT, copiar(scanc));
				startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.compartir)));
					break;
			}
		 }
		}
		
		/**
		 * Builds three menu items with ids 0 to 2; onMenuItemSelected dispatches on these ids, so
		 * they must stay in step.
		 */
		public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);
			item=menu.add(0, 0, 0,getResources().getText(R.string.botonayuda)).setIcon(R.drawable.ayuda);
		    item=menu.add(0, 1, 1,getResources().getText(R.string.app_name)).setIcon(R.drawable.icon); 
		    item=menu.add(0, 2, 2,getResources().getText(R.string.botonapps)).setIcon(R.drawable.file);
			menu0=menu;
			return super.onCreateOptionsMenu(menu);
		}
		
		/**
		 * Id 0 opens the help activity, 1 opens a URL from resources and 2 opens the apps
		 * activity; other ids go to the superclass.
		 */
		public boolean onMenuItemSelected(int featureId, MenuItem item) {
			super.onMenuItemSelected(featureId, item);
			
	 		switch (item.getItemId()) {
	 			case 0:ayuda();
	 				break;
	 			case 1:intent=null;
	 					startActivity(intent=new Intent(Intent.ACTION_VIEW,Uri.parse((SWifis.this.getResources().getText(R.string.urlSWifis)).toString())));
	 				break;
			
	 			case 2:apps();
				break;
				          
	 			default:return super.onMenuItemSelected(featureId, item);
			}
			return super.onMenuItemSelected(featureId, item);
		}
		
		/**
		 * Reloads the ad and rebuilds the three items in menu0 each time the menu opens; it needs
		 * onCreateOptionsMenu to have run first so menu0 is set.
		 */
		public boolean onMenuOpened(int featureId, Menu menu) {
			super.onMenuOpened(featureId, menu);
			example_adview.loadAd(adRequest);
			if(menu!=null){
				this.menu0.clear();
				item=menu0.add(0, 0, 0,getResources().getText(R.string.botonayuda)).setIcon(R.drawable.ayuda);
		    	item=menu0.add(0, 1, 1,getResources().getText(R.string.app_name)).setIcon(R.drawable.icon); 
		    	item=menu0.add(0, 2, 2,getResources().getText(R.string.botonapps)).setIcon(R.drawable.file);
			}
			return super.onMenuOpened(featureId, menu);
		}
		
		/**
		 * Single click handler for the scan button, the autoscan, turbo and band toggles, and the
		 * status line, told apart by view id. Every click also reloads the ad.
		 */
		public void onClick(View v) {
			example_adview.loadAd(adRequest);
			if(v.getId()==R.id.buttonScan){
				if(receiverWifi==null) newreceiverWifi();
	    		buscando();
	    		// A manual scan turns autoscan and turbo off, so the receiver unregisters itself
	    		// once these results arrive and the list stays as scanned.
	    		autoscan.setChecked(false);
	    		turbo.setChecked(false);
			}
			if(v.getId()==R.id.autoscan){
				if(autoscan.isChecked()){
					Toast.makeText(this, getResources().getText(R.string.Auto)+" ON", Toast.LENGTH_SHORT).show();
					if(receiverWifi==null) newreceiverWifi();
					buscando();
				}else{
					Toast.makeText(this, getResources().getText(R.string.Auto)+" OFF", Toast.LENGTH_SHORT).show();
					turbo.setChecked(false);
					// Turning autoscan off unregisters at once instead of waiting for the next
					// scan results.
					if(receiverWifi!=null){
						unregisterReceiver(receiverWifi);
					receiverWifi=null;
					}
				}
			}
			if(v.getId()==R.id.turbo){
				if(turbo.isChecked()){
					// Turbo only works together with autoscan, so switching it on also switches
					// autoscan on.
					autoscan.setChecked(true);
					if(receiverWifi==null) newreceiverWifi();
					buscando();
					Toast.makeText(this, getResources().getText(R.string.Turbo)+" ON", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(this, getResources().getText(R.string.Turbo)+" OFF", Toast.LENGTH_SHORT).show();
				}
			}
			// The band toggles check or uncheck every channel of their band at once, which decides
			// what canal, canal24 and canal5 accept.
			if((v.getId()==R.id.freq2)){
				if(freq2.isChecked()){
					canaltrue();
				}else {
					canalfalse();
				}
			}
			if((v.getId()==R.id.freq5)){
				if(freq5.isChecked()){
					canal5true();
				}else {
					canal5false();
				}
			}
			
			// Tapping the status line opens the gateway's web page
			if(v.getId()==R.id.textStatus){
				if((Outgateway!=null)){
					intent=null;
				    intent=new Intent(Intent.ACTION_VIEW,Uri.parse("http://"+Outgateway));
				    startActivity(intent);
				}
			}
	}
	
	/**
	 * Shows and checks all fourteen 2.4 GHz channel toggles; canalfalse below leaves them visible
	 * but unchecked.
	 */
	public void canaltrue(){
		canal1.setVisibility(View.VISIBLE);
		canal1.setChecked(true);
		canal2.setVisibility(View.VISIBLE);
		canal2.setChecked(true);
		canal3.setVisibility(View.VISIBLE);
		canal3.setChecked(true);
		canal4.setVisibility(View.VISIBLE);
		canal4.setChecked(true);
		canal5.setVisibility(View.VISIBLE);
		canal5.setChecked(true);
		canal6.setVisibility(View.VISIBLE);
		canal6.setChecked(true);
	 	canal7.setVisibility(View.VISIBLE);
	 	canal7.setChecked(true);
		canal8.setVisibility(View.VISIBLE);
		canal8.setChecked(true);
	 	canal9.setVisibility(View.VISIBLE);
	 	canal9.setChecked(true);
	 	canal10.setVisibility(View.VISIBLE);
	 	canal10.setChecked(true);
		canal11.setVisibility(View.VISIBLE);
		canal11.setChecked(true);
	 	canal12.setVisibility(View.VISIBLE);
	 	canal12.setChecked(true);
	 	canal13.setVisibility(View.VISIBLE);
	 	canal13.setChecked(true);
	 	canal14.setVisibility(View.VISIBLE);
	 	canal14.setChecked(true);
	}
	
	/**
	 * Shows and checks every 5 GHz channel toggle used by canal and canal5; canal5false leaves
	 * them visible but unchecked.
	 */
	public void canal5true(){
		canal34.setVisibility(View.VISIBLE);
		canal34.setChecked(true);
		canal36.setVisibility(View.VISIBLE);
		canal36.setChecked(true);
		canal38.setVisibility(View.VISIBLE);
		canal38.setChecked(true);
		canal40.setVisibility(View.VISIBLE);
		canal40.setChecked(true);
		canal42.setVisibility(View.VISIBLE);
		canal42.setChecked(true);
	 	canal44.setVisibility(View.VISIBLE);
	 	canal44.setChecked(true);
		canal46.setVisibility(View.VISIBLE);
		canal46.setChecked(true);
	 	canal48.setVisibility(View.VISIBLE);
	 	canal48.setChecked(true);
	 	
	 	canal52.setVisibility(View.VISIBLE);
	 	canal52.setChecked(true);
		canal56.setVisibility(View.VISIBLE);
		canal56.setChecked(true);
	 	canal60.setVisibility(View.VISIBLE);
	 	canal60.setChecked(true);
	 	canal64.setVisibility(View.VISIBLE);
	 	canal64.setChecked(true);

	 	canal100.setVisibility(View.VISIBLE);
	 	canal100.setChecked(true);
	 	canal104.setVisibility(View.VISIBLE);
	 	canal104.setChecked(true);
	 	canal108.setVisibility(View.VISIBLE);
	 	canal108.setChecked(true);
	 	canal112.setVisibility(View.VISIBLE);
	 	canal112.setChecked(true);
	 	canal116.setVisibility(View.VISIBLE);
	 	canal116.setChecked(true);
	 	canal120.setVisibility(View.VISIBLE);
	 	canal120.setChecked(true);
	 	canal124.setVisibility(View.VISIBLE);
	 	canal124.setChecked(true);
	 	canal128.setVisibility(View.VISIBLE);
	 	canal128.setChecked(true);
	 	canal132.setVisibility(View.VISIBLE);
	 	canal132.setChecked(true);
	 	canal136.setVisibility(View.VISIBLE);
	 	canal136.setChecked(true);
	 	canal140.setVisibility(View.VISIBLE);
	 	canal140.setChecked(true);
	 	
	 	canal149.setVisibility(View.VISIBLE);
	 	canal149.setChecked(true);
	 	canal153.setVisibility(View.VISIBLE);
	 	canal153.setChecked(true);
	 	canal157.setVisibility(View.VISIBLE);
	 	canal157.setChecked(true);
	 	canal161.setVisibility(View.VISIBLE);
	 	canal161.setChecked(true);
	 	canal165.setVisibility(View.VISIBLE);
	 	canal165.setChecked(true);
	}
	
	public void canalfalse(){
		canal1.setVisibility(View.VISIBLE);
		canal1.setChecked(false);
		canal2.setVisibility(View.VISIBLE);
		canal2.setChecked(false);
		canal3.setVisibility(View.VISIBLE);
		canal3.setChecked(false);
		canal4.setVisibility(View.VISIBLE);
		canal4.setChecked(false);
		canal5.setVisibility(View.VISIBLE);
		canal5.setChecked(false);
		canal6.setVisibility(View.VISIBLE);
		canal6.setChecked(false);
	 	canal7.setVisibility(View.VISIBLE);
	 	canal7.setChecked(false);
		canal8.setVisibility(View.VISIBLE);
		canal8.setChecked(false);
	 	canal9.setVisibility(View.VISIBLE);
	 	canal9.setChecked(false);
	 	canal10.setVisibility(View.VISIBLE);
	 	canal10.setChecked(false);
		canal11.setVisibility(View.VISIBLE);
		canal11.setChecked(false);
	 	canal12.setVisibility(View.VISIBLE);
	 	canal12.setChecked(false);
	 	canal13.setVisibility(View.VISIBLE);
	 	canal13.setChecked(false);
	 	canal14.setVisibility(View.VISIBLE);
	 	canal14.setChecked(false);
	}
	
	public void canal5false(){
		canal34.setVisibility(View.VISIBLE);
		canal34.setChecked(false);
		canal36.setVisibility(View.VISIBLE);
		canal36.setChecked(false);
		canal38.setVisibility(View.VISIBLE);
		canal38.setChecked(false);
		canal40.setVisibility(View.VISIBLE);
		canal40.setChecked(false);
		canal42.setVisibility(View.VISIBLE);
		canal42.setChecked(false);
	 	canal44.setVisibility(View.VISIBLE);
	 	canal44.setChecked(false);
		canal46.setVisibility(View.VISIBLE);
		canal46.setChecked(false);
	 	canal48.setVisibility(View.VISIBLE);
	 	canal48.setChecked(false);
	 	
	 	canal52.setVisibility(View.VISIBLE);
	 	canal52.setChecked(false);
		canal56.setVisibility(View.VISIBLE);
		canal56.setChecked(false);
	 	canal60.setVisibility(View.VISIBLE);
	 	canal60.setChecked(false);
	 	canal64.setVisibility(View.VISIBLE);
	 	canal64.setChecked(false);
	 	
	 	canal100.setVisibility(View.VISIBLE);
	 	canal100.setChecked(false);
	 	canal104.setVisibility(View.VISIBLE);
	 	canal104.setChecked(false);
	 	canal108.setVisibility(View.VISIBLE);
	 	canal108.setChecked(false);
	 	canal112.setVisibility(View.VISIBLE);
	 	canal112.setChecked(false);
	 	canal116.setVisibility(View.VISIBLE);
	 	canal116.setChecked(false);
	 	canal120.setVisibility(View.VISIBLE);
	 	canal120.setChecked(false);
	 	canal124.setVisibility(View.VISIBLE);
	 	canal124.setChecked(false);
	 	canal128.setVisibility(View.VISIBLE);
	 	canal128.setChecked(false);
	 	canal132.setVisibility(View.VISIBLE);
	 	canal132.setChecked(false);
	 	canal136.setVisibility(View.VISIBLE);
	 	canal136.setChecked(false);
	 	canal140.setVisibility(View.VISIBLE);
	 	canal140.setChecked(false);
	 	
	 	canal149.setVisibility(View.VISIBLE);
	 	canal149.setChecked(false);
	 	canal153.setVisibility(View.VISIBLE);
	 	canal153.setChecked(false);
	 	canal157.setVisibility(View.VISIBLE);
	 	canal157.setChecked(false);
	 	canal161.setVisibility(View.VISIBLE);
	 	canal161.setChecked(false);
	 	canal165.setVisibility(View.VISIBLE);
	 	canal165.setChecked(false);
	}
	
	/**
	 * Returns true only when the frequency matches a listed 2.4 GHz or 5 GHz channel whose toggle
	 * is checked. For example, 2437 with canal6 checked gives true, and an unlisted frequency
	 * always gives false.
	 */
	public Boolean canal(int frecuencia){
		if(frecuencia==2412)if(canal1.isChecked()) return true;
        if(frecuencia==2417)if(canal2.isChecked()) return true;
	    if(frecuencia==2422)if(canal3.isChecked()) return true;
	    if(frecuencia==2427)if(canal4.isChecked()) return true;
	    if(frecuencia==2432)if(canal5.isChecked()) return true;
	    if(frecuencia==2437)if(canal6.isChecked()) return true;
	    if(frecuencia==2442)if(canal7.isChecked()) return true;
	    if(frecuencia==2447)if(canal8.isChecked()) return true;
	    if(frecuencia==2452)if(canal9.isChecked()) return true;
	    if(frecuencia==2457)if(canal10.isChecked()) return true;
	    if(frecuencia==2462)if(canal11.isChecked()) return true;
	    if(frecuencia==2467)if(canal12.isChecked()) return true;
	    if(frecuencia==2472)if(canal13.isChecked()) return true;
	    if(frecuencia==2484)if(canal14.isChecked()) return true;
	    if(frecuencia==5170)if(canal34.isChecked()) return true;
	    if(frecuencia==5180)if(canal36.isChecked()) return true;
	    if(frecuencia==5190)if(canal38.isChecked()) return true;
	    if(frecuencia==5200)if(canal40.isChecked()) return true;
	    if(frecuencia==5210)if(canal42.isChecked()) return true;
	    if(frecuencia==5220)if(canal44.isChecked()) return true;
	    if(frecuencia==5230)if(canal46.isChecked()) return true;
	    if(frecuencia==5240)if(canal48.isChecked()) return true;
	    if(frecuencia==5260)if(canal52.isChecked()) return true;
	    if(frecuencia==5280)if(canal56.isChecked()) return true;
	    if(frecuencia==5300)if(canal60.isChecked()) return true;
	    if(frecuencia==5320)if(canal64.isChecked()) return true;
	    if(frecuencia==5500)if(canal100.isChecked()) return true;
	    if(frecuencia==5520)if(canal104.isChecked()) return true;
	    if(frecuencia==5540)if(canal108.isChecked()) return true;
	    if(frecuencia==5560)if(canal112.isChecked()) return true;
	    if(frecuencia==5580)if(canal116.isChecked()) return true;
	    if(frecuencia==5600)if(canal120.isChecked()) return true;
	    if(frecuencia==5620)if(canal124.isChecked()) return true;
	    if(frecuencia==5640)if(canal128.isChecked()) return true;
	    if(frecuencia==5660)if(canal132.isChecked()) return true;
	    if(frecuencia==5680)if(canal136.isChecked()) return true;
	    if(frecuencia==5700)if(canal140.isChecked()) return true;
	    if(frecuencia==5745)if(canal149.isChecked()) return true;
	    if(frecuencia==5765)if(canal153.isChecked()) return true;
	    if(frecuencia==5785)if(canal157.isChecked()) return true;
	    if(frecuencia==5805)if(canal161.isChecked()) return true;
	    if(frecuencia==5825)if(canal165.isChecked()) return true;
	    	
		return false;
	}
	
	/**
	 * Same test as canal limited to the 2.4 GHz channels, so any 5 GHz frequency gives false.
	 */
	public Boolean canal24(int frecuencia){
		if(frecuencia==2412)if(canal1.isChecked()) return true;
        if(frecuencia==2417)if(canal2.isChecked()) return true;
	    if(frecuencia==2422)if(canal3.isChecked()) return true;
	    if(frecuencia==2427)if(canal4.isChecked()) return true;
	    if(frecuencia==2432)if(canal5.isChecked()) return true;
	    if(frecuencia==2437)if(canal6.isChecked()) return true;
	    if(frecuencia==2442)if(canal7.isChecked()) return true;
	    if(frecuencia==2447)if(canal8.isChecked()) return true;
	    if(frecuencia==2452)if(canal9.isChecked()) return true;
	    if(frecuencia==2457)if(canal10.isChecked()) return true;
	    if(frecuencia==2462)if(canal11.isChecked()) return true;
	    if(frecuencia==2467)if(canal12.isChecked()) return true;
	    if(frecuencia==2472)if(canal13.isChecked()) return true;
	    if(frecuencia==2484)if(canal14.isChecked()) return true;
		return false;
	}
	
	/**
	 * Same test as canal limited to the 5 GHz channels, so any 2.4 GHz frequency gives false.
	 */
	public Boolean canal5(int frecuencia){
	    if(frecuencia==5170)if(canal34.isChecked()) return true;
	    if(frecuencia==5180)if(canal36.isChecked()) return true;
	    if(frecuencia==5190)if(canal38.isChecked()) return true;
	    if(frecuencia==5200)if(canal40.isChecked()) return true;
	    if(frecuencia==5210)if(canal42.isChecked()) return true;
	    if(frecuencia==5220)if(canal44.isChecked()) return true;
	    if(frecuencia==5230)if(canal46.isChecked()) return true;
	    if(frecuencia==5240)if(canal48.isChecked()) return true;
	    if(frecuencia==5260)if(canal52.isChecked()) return true;
	    if(frecuencia==5280)if(canal56.isChecked()) return true;
	    if(frecuencia==5300)if(canal60.isChecked()) return true;
	    if(frecuencia==5320)if(canal64.isChecked()) return true;
	    if(frecuencia==5500)if(canal100.isChecked()) return true;
	    if(frecuencia==5520)if(canal104.isChecked()) return true;
	    if(frecuencia==5540)if(canal108.isChecked()) return true;
	    if(frecuencia==5560)if(canal112.isChecked()) return true;
	    if(frecuencia==5580)if(canal116.isChecked()) return true;
	    if(frecuencia==5600)if(canal120.isChecked()) return true;
	    if(frecuencia==5620)if(canal124.isChecked()) return true;
	    if(frecuencia==5640)if(canal128.isChecked()) return true;
	    if(frecuencia==5660)if(canal132.isChecked()) return true;
	    if(frecuencia==5680)if(canal136.isChecked()) return true;
	    if(frecuencia==5700)if(canal140.isChecked()) return true;
	    if(frecuencia==5745)if(canal149.isChecked()) return true;
	    if(frecuencia==5765)if(canal153.isChecked()) return true;
	    if(frecuencia==5785)if(canal157.isChecked()) return true;
	    if(frecuencia==5805)if(canal161.isChecked()) return true;
	    if(frecuencia==5825)if(canal165.isChecked()) return true;
	    	
		return false;
	}
	
	/**
	 * On every return to the screen, Wi-Fi is switched on and a receiver registered unless the
	 * activity is finishing. Then the filter is reset to "all", a scan is started, and every
	 * filter panel is hidden and cleared, including both text fields.
	 */
	@Override
	protected void onResume() {
		if(!wifi.isWifiEnabled()){
			if(!SWifis.this.isFinishing()) wifi.setWifiEnabled(true);
		}
		
		if(receiverWifi==null){
			if(!SWifis.this.isFinishing()) newreceiverWifi();
		}
		spinner.setSelection(0);
		buscando();
		table4.setVisibility(View.GONE);
		freq2.setChecked(false);
		canalfalse();
		table45.setVisibility(View.GONE);
		freq5.setChecked(false);
		canal5false();
		table5.setVisibility(View.GONE);
		table6.setVisibility(View.GONE);
		
		editESSID.setEnabled(false);
		editESSID.setFocusable(false);
		editESSID.setFocusableInTouchMode(false);
		editESSID.setText("");
		
		editBSSID.setEnabled(false);
		editBSSID.setFocusable(false);
		editBSSID.setFocusableInTouchMode(false);
		editBSSID.setText("");
		
		table7.setVisibility(View.GONE);
		seekBar.setEnabled(false);
		seekBar.setFocusableInTouchMode(false);
		seekBarValue.setEnabled(false);
		seekBarValue.setFocusableInTouchMode(false);
		boton1.setEnabled(false);
		boton1.setFocusableInTouchMode(false);
		boton2.setEnabled(false);
		boton2.setFocusableInTouchMode(false);
		super.onResume();
	}
	
	/**
	 * Turning turbo off stops the continuous scan loop while the activity is not in front; the
	 * receiver itself stays registered.
	 */
	@Override
    protected void onPause() {
		if(menu0!=null){
			menu0.close();
		}
		turbo.setChecked(false);
		super.onPause();
	}
	
	@Override
    protected void onStop() {
        super.onStop();
    }   
       
	/**
	 * Each start restores the default scan mode: autoscan on, turbo off.
	 */
	@Override
    protected void onStart() {
		example_adview.loadAd(adRequest);
	 	autoscan.setChecked(true);
	    turbo.setChecked(false);  
	    super.onStart();  
    }
	
	/**
	 * Unregisters the receiver if one is registered and releases the ad view before the activity
	 * goes away.
	 */
	@Override
    protected void onDestroy() {
		if(receiverWifi!=null){
			unregisterReceiver(receiverWifi);
			receiverWifi=null;
		}
		example_adview.destroy();
        super.onDestroy();
    }
	
	
	/**
	 * Shows a toast and asks for a scan; the results reach the screen only through WifiReceiver,
	 * so a receiver must be registered for the list to update.
	 */
	private void buscando(){
		Toast.makeText(this, getResources().getText(R.string.buscando), Toast.LENGTH_SHORT).show();
		wifi.startScan();
	}
	
	private void apps(){
		intent=null;
		intent=new Intent(this,Apps.class);
		startActivity(intent);
	}
	
	/**
	 * Builds the text used for copying and sharing: SSID, BSSID, signal, channel label, frequency
	 * and raw capabilities, one per line.
	 */
	private CharSequence copiar(ScanResult result) {
		StringBuilder mensaje2=new StringBuilder();
		mensaje2.append("ESSID : "+result.SSID+"\n");
		mensaje2.append("BSSID : "+result.BSSID+"\n");
		mensaje2.append(this.getResources().getText(R.string.sennal)+" "+result.level+" dBm"+"\n");
		mensaje2.append(this.getResources().getText(R.string.canal)+" ");
		mensaje2.append(frecuencia(result.frequency)+"\n");
		mensaje2.append(this.getResources().getText(R.string.frec)+" "+result.frequency+" Mhz"+"\n");
		mensaje2.append(result.capabilities);
		return mensaje2;
	}
	
	public class MyButton1OnClickListener implements OnClickListener {
		public void onClick(View v) {
			// Steps the threshold down by one; SeekBar clamps the value to its range, so pressing
			// at 0 leaves it at 0.
			seekBar.setProgress(seekBar.getProgress()-1);
		}
	}
	
	public class MyButton2OnClickListener implements OnClickListener {
		public void onClick(View v) {
			// Steps the threshold up by one; SeekBar clamps at its maximum.
			seekBar.setProgress(seekBar.getProgress()+1);
		}
	}
	
	public class MyOnSeekBarChangeListener implements OnSeekBarChangeListener {
		/**
		 * Shows the progress as a negative dBm value, with extra leading spaces for one-digit
		 * values so the label keeps roughly the same width. For example, 85 shows "-85 dBm", 5
		 * shows "-5 dBm" and 0 shows "0 dBm" with no sign.
		 */
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			if(progress>=10){
				seekBarValue.setText("    "+"-"+String.valueOf(progress)+" dBm   ");
			}else if(progress>=1){
				seekBarValue.setText("      "+"-"+String.valueOf(progress)+" dBm   ");
			}else{
				seekBarValue.setText("       "+String.valueOf(progress)+" dBm   ");
			}
		}
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

	}
	/**
	 * Opens the help activity from the menu.
	 */
	private void ayuda(){
		intent=null;
		intent=new Intent(this,Ayuda.class);
		startActivity(intent);
	}
}
