/*
 * Runs the login screen. On start it sizes text and margins by the physical screen diagonal and
 * stores a default country domain. It then either shows a blocking no-connection dialog or tries
 * an automatic login with a saved encrypted token. The user picks email/password or product-key
 * login, and the two setXBlockVisibility methods swap the type-choice controls for the matching
 * form. The activate button validates the visible form and sends a SpiceRequestLogin through the
 * spice manager; LoginSpiceRequestListener maps the numeric response code to a dialog, or on
 * success saves the encrypted token and login flag and finishes the activity. Shared state is the
 * preferences file, one progress dialog shown before each request and dismissed by the listener,
 * and diagonalInches, which each custom dialog reads to pick its sizes.
 */
package com.melveza.levelA;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.melveza.levelA.spice.BaseSpiceActivity;
import com.melveza.levelA.spice.request.SpiceRequestLogin;
import com.melveza.levelA.spice.response.LoginResponse;
import com.melveza.levelA.tools.Crypto;

/**
 * Extends BaseSpiceActivity to get getSpiceManager(), which runs each login request and hands its
 * result to a new LoginSpiceRequestListener.
 */
public class BridgeAndroidLoginActivity extends BaseSpiceActivity {

	/** Class variables **/
	private static final String CURRENT_LEVEL = "A";
	private static final int ACTIVITY_LOGIN_LAYOUT = R.layout.activity_login;
	/**
	 * Preference key for the country domain that every login request carries; onCreate overwrites
	 * it with "world" on each start.
	 */
	private static final String SHARED_PREFS_KEY_COUNTRY_DOMAIN = "country_domain";
	
	/** Class members **/
	private LinearLayout loginControlsBlockLinearLayout;

	private ImageView loginBackground;
	
	/**
	 * Opened in onCreate from the private "app_prefs" file; it holds the country domain, the
	 * encrypted token, the account type and the login flag written after a successful login.
	 */
	private SharedPreferences sharedPrefs;
	/**
	 * One progress dialog reused for every request: shown just before execute, and dismissed on
	 * every path of LoginSpiceRequestListener, both failure and success.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Holds the most recent request; each activate press or auto-login replaces it with a new one.
	 */
	private SpiceRequestLogin spiceRequestLogin;
	
	/**
	 * Whichever of these two forms is VISIBLE decides what the activate and back buttons act on.
	 */
	private LinearLayout loginActivationTypeEmailPasswordBlock;
	private LinearLayout loginActivationTypeKeyBlock;
	
	private EditText loginUserName;
	private EditText loginPassword;
	private EditText loginKey;
	
	private ImageView loginBack;
	private ImageView loginActivate;
	
	private TextView loginTypeTitle;
	private TextView loginActivationTypeEmail;
	private TextView loginActivationTypeKey;

	/**
	 * Despite its name, this dialog shows the form validation messages raised by the activate
	 * button.
	 */
	private AlertDialog alertDialogInternetError;
	private AlertDialog alertDialogInternetConnection;
	
	private LinearLayout loginActivationTypeBlock;
	
	private Typeface customTypeface;
	
	private ImageView loginTypeHelpImage;
	private ImageView loginKeyHelpImage;
	private ImageView loginEmailHelpImage;
	
	/**
	 * Physical screen diagonal computed in onCreate; 7 inches or more selects the larger text
	 * sizes and margins in the screen and most dialogs.
	 */
	private double diagonalInches;
	private int screenWidth = 0;
	private int screenHeight = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which otherwise find nothing
		// and return null.
		setContentView(ACTIVITY_LOGIN_LAYOUT);
		
		sharedPrefs = getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
		
		// initialize dialog - we'll show it later
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.login_progress_dialog_text));
		// Not cancelable, so the user cannot close it while a request runs; only the listener
		// dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		
		loginControlsBlockLinearLayout = (LinearLayout) findViewById(R.id.login_controls_block);
		
		loginBackground = (ImageView) findViewById(R.id.login_background);
		
		loginUserName = (EditText) findViewById(R.id.login_email_user_name);
		
		loginPassword = (EditText) findViewById(R.id.login_password);
		
		loginKey = (EditText) findViewById(R.id.login_key);
		
		loginBack = (ImageView) findViewById(R.id.login_back);
		loginActivate = (ImageView) findViewById(R.id.login_activate);
		
		loginTypeTitle = (TextView) findViewById(R.id.login_type_title);
		loginActivationTypeEmail = (TextView) findViewById(R.id.login_activation_type_email);
		loginActivationTypeEmail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A form opens only when a network is available; otherwise the full-screen
				// connection dialog covers the screen instead.
				if (isNetworkAvailable())
					setEmailPasswordBlockVisibility(View.VISIBLE);
				else
					showConnectionErrorDialog();
			}
		});
		
		loginActivationTypeKey = (TextView) findViewById(R.id.login_activation_type_key);
		loginActivationTypeKey.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isNetworkAvailable())
					setKeyBlockVisibility(View.VISIBLE);
				else
					showConnectionErrorDialog();
			}
		});

		loginActivationTypeEmailPasswordBlock = (LinearLayout) findViewById(R.id.login_activation_type_email_password_block);
		// The click handler reads loginActivationTypeBlock only when tapped, so the assignment a
		// few lines below is in place by then. Tapping the block hides the email form and brings
		// back the type choice.
		loginActivationTypeEmailPasswordBlock.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				loginActivationTypeEmailPasswordBlock.setVisibility(View.GONE);
				loginActivationTypeBlock.setVisibility(View.VISIBLE);
			}
		});
		
		loginActivationTypeBlock = (LinearLayout) findViewById(R.id.login_activation_type_block);
		
		loginActivationTypeKeyBlock = (LinearLayout) findViewById(R.id.login_activation_type_key_block);
		
		// Built once and reused; the activate handler sets a title and message on it before each
		// show.
		alertDialogInternetConnection = new AlertDialog.Builder(this).create();
		alertDialogInternetConnection.setButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
		      alertDialogInternetConnection.dismiss();
		   }
		});

		alertDialogInternetError = new AlertDialog.Builder(this).create();
		alertDialogInternetError.setButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
		      alertDialogInternetError.dismiss();
		   }
		});
		
		loginBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Back closes whichever form is open, email first; if neither is visible it does
				// nothing.
				if (loginActivationTypeEmailPasswordBlock.getVisibility() == View.VISIBLE)
					setEmailPasswordBlockVisibility(View.GONE);
				else if (loginActivationTypeKeyBlock.getVisibility() == View.VISIBLE)
					setKeyBlockVisibility(View.GONE);
			}
		});
		
		loginActivate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (isNetworkAvailable()) {
					
					// Read at click time, so the domain stored by the country dialog or by
					// onCreate is the one sent.
					String country = sharedPrefs.getString(SHARED_PREFS_KEY_COUNTRY_DOMAIN, "world");
					
					// A visible key form selects product-key login; any other state, including an
					// open email form, falls through to email/password login.
					if (loginActivationTypeKeyBlock.getVisibility() == View.VISIBLE) {
						String validationError = validateKey();
						// An empty string means the input passed; any message is shown and no
						// request is sent.
						if (validationError.length() > 0) {
							alertDialogInternetConnection.setTitle("VALIDATION ERROR");
							alertDialogInternetConnection.setMessage(validationError);
							alertDialogInternetConnection.show();
						}
						else {
							// login type 1 = product key
							spiceRequestLogin = new SpiceRequestLogin(country,
									1,
									loginKey.getText().toString(),
									Secure.getString(getContentResolver(),
		    		                      Secure.ANDROID_ID),
		    		                      CURRENT_LEVEL);
							
							// A null retry policy makes RoboSpice skip retries, so a single
							// failure goes straight to onRequestFailure.
							spiceRequestLogin.setRetryPolicy(null);
							
							// send request to server
							progressDialog.show();
							// The progress dialog is shown before execute so it is already up when
							// the listener dismisses it.
							getSpiceManager().execute(spiceRequestLogin, new LoginSpiceRequestListener());
						}
					}
					else {
						
						String validationError = validateUserData();
						if (validationError.length() > 0) {
							alertDialogInternetConnection.setTitle("VALIDATION ERROR");
							alertDialogInternetConnection.setMessage(validationError);
							alertDialogInternetConnection.show();
						}
						else {
							// This constructor takes no login-type number, unlike the key request
							// (1) and the token request (2).
							spiceRequestLogin = new SpiceRequestLogin(country,
									loginUserName.getText().toString(),
									loginPassword.getText().toString(),
									Secure.getString(getContentResolver(),
		    		                      Secure.ANDROID_ID),
		    		                      CURRENT_LEVEL);
							
							spiceRequestLogin.setRetryPolicy(null);
							
							// send request to server
							progressDialog.show();
							getSpiceManager().execute(spiceRequestLogin, new LoginSpiceRequestListener());
						}						
					}
					
				}
				else				
					showConnectionErrorDialog();
			}
		});
		
		// set help dialog buttons
		loginTypeHelpImage = (ImageView) findViewById(R.id.login_type_help_image);
		loginEmailHelpImage = (ImageView) findViewById(R.id.login_email_help_image);
		loginKeyHelpImage = (ImageView) findViewById(R.id.login_key_help_image);
		
		loginTypeHelpImage.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View view) {
				showHelpDialog();
			}
		});
		
		loginEmailHelpImage.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View view) {
				showHelpDialog();
			}
		});
		
		loginKeyHelpImage.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View view) {
				showHelpDialog();
			}
		});
		
		Display disp=getWindowManager().getDefaultDisplay();
		
		screenWidth = disp.getWidth();
		screenHeight = disp.getHeight();
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;

		float widthDpi = metrics.xdpi;
		float heightDpi = metrics.ydpi;

		// Physical inches are pixels divided by the dpi on each axis. The diagonal then comes from
		// Pythagoras-style squaring below.
		float widthInches = widthPixels / widthDpi;
		float heightInches = heightPixels / heightDpi;
		
	    // Example: 1280x800 pixels at 160 dpi on both axes gives 8 and 5 inches, so sqrt(64 + 25)
	    // ≈ 9.43 and the tablet branch below is taken.
	    diagonalInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
	    
	    // Phone defaults in sp; the tablet branch raises them, and the views below subtract 2 or 6
	    // from them.
	    int loginTypeTextSize = 14;
	    int textSize = 18;
	    
	    // Tablet branch: margins are replaced outright with dp values converted to pixels for this
	    // device's density, while the help image padding is added to what the layout set.
	    if (diagonalInches >= 7 ) {
	    	textSize = 22;
	    	loginTypeTextSize = 28;
	    	// Copies the left padding to the right side and drops the bottom padding of the
	    	// password field.
	    	loginPassword.setPadding(loginPassword.getPaddingLeft(), loginPassword.getPaddingTop(), loginPassword.getPaddingLeft(), 0);
	    	
	    	LinearLayout.LayoutParams loginActivationTypeEmailLayoutParams = (LinearLayout.LayoutParams) loginActivationTypeEmail.getLayoutParams();
	    	// These casts require each view's parent in activity_login to be a LinearLayout; any
	    	// other parent would throw ClassCastException here.
	    	loginActivationTypeEmailLayoutParams.setMargins(convertDpToPixel(20, this), convertDpToPixel(25, this), convertDpToPixel(20, this), convertDpToPixel(20, this));
	    	loginActivationTypeEmail.setLayoutParams(loginActivationTypeEmailLayoutParams);
	    	
	    	LinearLayout.LayoutParams loginActivationTypeKeyLayoutParams = (LinearLayout.LayoutParams) loginActivationTypeKey.getLayoutParams();
	    	loginActivationTypeKeyLayoutParams.setMargins(convertDpToPixel(20, this), convertDpToPixel(25, this), convertDpToPixel(20, this), convertDpToPixel(20, this));
	    	loginActivationTypeKey.setLayoutParams(loginActivationTypeKeyLayoutParams);
	    	
	    	LinearLayout.LayoutParams loginUserNameLayoutParams = (LinearLayout.LayoutParams) loginUserName.getLayoutParams();
	    	loginUserNameLayoutParams.setMargins(convertDpToPixel(20, this), convertDpToPixel(30, this), convertDpToPixel(20, this), convertDpToPixel(20, this));
	    	loginUserName.setLayoutParams(loginUserNameLayoutParams);
	    	
	    	LinearLayout.LayoutParams loginPasswordLayoutParams = (LinearLayout.LayoutParams) loginPassword.getLayoutParams();
	    	loginPasswordLayoutParams.setMargins(convertDpToPixel(20, this), convertDpToPixel(10, this), convertDpToPixel(20, this), convertDpToPixel(20, this));
	    	loginPassword.setLayoutParams(loginPasswordLayoutParams);
	    	
	    	LinearLayout.LayoutParams loginKeyLayoutParams = (LinearLayout.LayoutParams) loginKey.getLayoutParams();
	    	loginKeyLayoutParams.setMargins(convertDpToPixel(20, this), convertDpToPixel(20, this), convertDpToPixel(20, this), convertDpToPixel(20, this));
	    	loginKey.setLayoutParams(loginKeyLayoutParams);	
	    	
	    	LinearLayout.LayoutParams loginBackLayoutParams = (LinearLayout.LayoutParams) loginBack.getLayoutParams();
	    	loginBackLayoutParams.setMargins(convertDpToPixel(20, this), convertDpToPixel(20, this), convertDpToPixel(20, this), convertDpToPixel(20, this));
	    	loginBack.setLayoutParams(loginBackLayoutParams);
	    	
	    	LinearLayout.LayoutParams loginActivateLayoutParams = (LinearLayout.LayoutParams) loginActivate.getLayoutParams();
	    	loginActivateLayoutParams.setMargins(convertDpToPixel(20, this), convertDpToPixel(20, this), convertDpToPixel(20, this), convertDpToPixel(20, this));
	    	loginActivate.setLayoutParams(loginActivateLayoutParams);	

	    	// Widens the key help image by 40 dp on each side, on top of the layout's own padding,
	    	// giving it a larger touch area.
	    	loginKeyHelpImage.setPadding(loginKeyHelpImage.getPaddingLeft() + convertDpToPixel(40, this), 
	    			loginKeyHelpImage.getPaddingTop(), 
	    			loginKeyHelpImage.getPaddingRight() + convertDpToPixel(40, this), 
	    			loginKeyHelpImage.getPaddingBottom());
	    }
	    else {
	    	// On smaller screens only the top padding of the three fields grows by 2 or 4 dp;
	    	// their margins stay as the layout defines them.
	    	loginUserName.setPadding(loginUserName.getPaddingLeft(), loginUserName.getPaddingTop() + convertDpToPixel(2, this), loginUserName.getPaddingRight(), loginUserName.getPaddingBottom());
	    	loginPassword.setPadding(loginPassword.getPaddingLeft(), loginPassword.getPaddingTop() + convertDpToPixel(4, this), loginPassword.getPaddingRight(), loginPassword.getPaddingBottom());
	    	loginKey.setPadding(loginKey.getPaddingLeft(), loginKey.getPaddingTop() + convertDpToPixel(2, this), loginKey.getPaddingRight(), loginKey.getPaddingBottom());
	    }
	    
	    // Loaded once from assets and reused by the fields and the login-failed dialog; if the
	    // asset is missing, createFromAsset throws and onCreate fails.
	    customTypeface = Typeface.createFromAsset(getAssets(), "Cloudy With a Chance of Love.ttf");
		
		loginTypeTitle.setTypeface(customTypeface);
		// The title is 2 sp below loginTypeTextSize: 12 sp on phones, 26 sp on tablets.
		loginTypeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, loginTypeTextSize - 2);
		loginTypeTitle.setTextColor(Color.parseColor("#ffffff"));
		
		loginActivationTypeEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		loginActivationTypeEmail.setTextColor(Color.parseColor("#ffffff"));
		loginActivationTypeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		loginActivationTypeKey.setTextColor(Color.parseColor("#ffffff"));

	    loginUserName.setTypeface(customTypeface);
	    // Fields are 6 sp below textSize: 12 sp on phones, 16 sp on tablets.
	    loginUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
	    loginUserName.setTextColor(Color.parseColor("#ffffff"));
		// #33000000 is black at alpha 0x33 (about 20%), so hints appear faint against the white
		// text.
		loginUserName.setHintTextColor(Color.parseColor("#33000000"));
	
		loginPassword.setTypeface(customTypeface);
		loginPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
		loginPassword.setTextColor(Color.parseColor("#ffffff"));
		loginPassword.setHintTextColor(Color.parseColor("#33000000"));
		
		loginKey.setTypeface(customTypeface);
		// Only the key field keeps the full textSize on tablets (22 sp); on phones it matches the
		// other fields at 12 sp.
		if (diagonalInches >= 7 )
			loginKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		else
			loginKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
		loginKey.setTextColor(Color.parseColor("#ffffff"));
		loginKey.setHintTextColor(Color.parseColor("#33000000"));
		
		// save default country
		Editor editor = sharedPrefs.edit();
		// The domain is reset on every start, before any auto-login reads it, and committed
		// synchronously so that read sees it.
		editor.putString(SHARED_PREFS_KEY_COUNTRY_DOMAIN, "world");	
		editor.commit();

		if ("world".length() == 0)
			showCountryChooserDialog();
		else {
			// Offline, the blocking dialog appears and its retry button calls autologin once the
			// network returns; online, autologin runs at once.
			if (!isNetworkAvailable()) 
				showConnectionErrorDialog();
			else
				autologin();
		}
	}	
	
	/**
	 * Autologin if user is already logged in. Token need to be saved on device.
	 */
	private void autologin() {
		// 	check if token is present
		if (sharedPrefs.contains("token")) {
			// contains() was checked just above, so the empty default is not reached here.
			String token = sharedPrefs.getString("token", "");
			try {
				// Decryption runs first, so if Crypto.decrypt throws, the catch below skips both
				// the progress dialog and the request and the user stays on the login form.
				token = Crypto.decrypt(token);
				
				progressDialog.show();
				
				String country = sharedPrefs.getString(SHARED_PREFS_KEY_COUNTRY_DOMAIN, "");
				
				// login type 2 = autologin with saved token
				spiceRequestLogin = new SpiceRequestLogin(country, 2, 
						token, 
						Secure.getString(getContentResolver(),
	    		                      Secure.ANDROID_ID),
	    		                      CURRENT_LEVEL);
	    		// As with the manual requests, no retries: one failure goes straight to the
	    		// listener.
	    		spiceRequestLogin.setRetryPolicy(null);
	    		
	    		getSpiceManager().execute(spiceRequestLogin, new LoginSpiceRequestListener());
				
			} catch (Exception e) {
				// The error is only logged; the user sees the normal login form.
				e.printStackTrace();
	    	}
			
		}
	}
	
	/**
	 * This method sets visibility for main buttons ("ACTIVATE" and "BACK")
	 * and for email/password block
	 * 
	 * @param visibility
	 */
	private void setEmailPasswordBlockVisibility(int visibility) {
		// The type chooser and title always get the opposite of the requested visibility, so
		// VISIBLE opens the form and hides the chooser, while GONE restores the chooser.
		int secondVisibility = View.VISIBLE;
		if (visibility == View.VISIBLE)
			secondVisibility = View.GONE;
		
		loginActivationTypeBlock.setVisibility(secondVisibility);
		loginTypeTitle.setVisibility(secondVisibility);
		
		// Back and activate follow the form, so they appear only while a form is open.
		loginBack.setVisibility(visibility);
		loginActivate.setVisibility(visibility);
		
		loginActivationTypeEmailPasswordBlock.setVisibility(visibility);
	}
	
	/**
	 * This method sets visibility for main buttons ("ACTIVATE" and "BACK")
	 * and for "KEY" block
	 * 
	 * @param visibility
	 */
	private void setKeyBlockVisibility(int visibility) {
		// Same swap as the email form, but for the key form; the two are kept apart by the back
		// button closing one before the other can open.
		int secondVisibility = View.VISIBLE;
		if (visibility == View.VISIBLE)
			secondVisibility = View.GONE;
		
		loginActivationTypeBlock.setVisibility(secondVisibility);
		loginTypeTitle.setVisibility(secondVisibility);
	
		loginBack.setVisibility(visibility);
		loginActivate.setVisibility(visibility);
		
		loginActivationTypeKeyBlock.setVisibility(visibility);
	}
	
	/**
	 * This dialog will show help dialog about email/password of Login product key
	 */
	private void showHelpDialog() {
		// A full-screen translucent dialog with its window background cleared, so only the
		// layout's own content is drawn over the activity.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	    dialog.getWindow().setBackgroundDrawable(null);
	    
	    dialog.setContentView(R.layout.custom_dialog_activation);

		View closeDialogButton = dialog.findViewById(R.id.login_help_dialog_close);

	    // setTextSize(float) uses sp: 24 and 12 on phones, 34 and 28 on tablets.
	    int textSize = 24;
		int textMessageSize = 12;
		if (diagonalInches >= 7 ) {
			textSize = 34;
			textMessageSize = 28;
			
			// The cast requires the close button to sit in a RelativeLayout in
			// custom_dialog_activation.
			RelativeLayout.LayoutParams closeButtonParams = (RelativeLayout.LayoutParams) closeDialogButton.getLayoutParams();
			closeButtonParams.setMargins(closeButtonParams.leftMargin, convertDpToPixel(40, this), closeButtonParams.rightMargin + convertDpToPixel(20, this), closeButtonParams.bottomMargin);
			closeDialogButton.setLayoutParams(closeButtonParams);
		}
		
		TextView titleText = (TextView) dialog.findViewById(R.id.activation_help_title);
		
		TextView tryInvalidEmailText = (TextView) dialog.findViewById(R.id.activation_help_line1);
		
		TextView tryInvalidPasswordText = (TextView) dialog.findViewById(R.id.activation_help_line2);
		
		TextView buyAccessText = (TextView) dialog.findViewById(R.id.activation_help_line3);
		
		titleText.setTextSize(textSize); 
		tryInvalidEmailText.setTextSize(textMessageSize);
		tryInvalidPasswordText.setTextSize(textMessageSize);
		buyAccessText.setTextSize(textMessageSize);
		
		closeDialogButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				// The buttons return only if a form is open, that is, when the type chooser is
				// hidden; on the chooser screen they stay hidden.
				if (loginActivationTypeBlock.getVisibility() != View.VISIBLE) {
					loginBack.setVisibility(View.VISIBLE);
					loginActivate.setVisibility(View.VISIBLE);
				}
			}
		});
		
	    dialog.show();
	    
		// Set after show so the buttons stay hidden while the dialog covers them; INVISIBLE keeps
		// their layout space, so the form does not shift.
		loginBack.setVisibility(View.INVISIBLE);
		loginActivate.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Disables the back button in this activity
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	/**
	 * This dialog will be shown in case device is not connected to the Internet
	 */
	private void showConnectionErrorDialog() {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	    dialog.getWindow().setBackgroundDrawable(null);  
	    dialog.setContentView(R.layout.custom_dialog_internet_error);

	    // Sizes in sp: 14 and 24 on phones, 28 and 34 on tablets.
	    int textSize = 14;
	    int textTitleSize = 24;
		if (diagonalInches >= 7 ) {
			textSize = 28;
			textTitleSize = 34;
		}
		
		((TextView) dialog.findViewById(R.id.internet_connection_error_dialog_title)).setTextSize(textTitleSize);
		((TextView) dialog.findViewById(R.id.internet_connection_error_dialog_line1)).setTextSize(textSize);
		((TextView) dialog.findViewById(R.id.login_failed_dialog_try_button)).setTextSize(textSize);
		
		// While still offline, retry does nothing and the dialog stays. Once online it starts
		// autologin, which sends a request only if a token is saved, and then closes, leaving the
		// type choice visible.
		dialog.findViewById(R.id.login_failed_dialog_try_button).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isNetworkAvailable()) {
					autologin();
					dialog.dismiss();
				}
			}
		});
	    
	    // Not cancelable, and onBackPressed ignores the back key, so the retry button is the only
	    // way out.
	    dialog.setCancelable(false);
	    dialog.show();
	}
	
	/**
	 * This dialog lets the user choose the country domain used for login
	 */
	private void showCountryChooserDialog() {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	    dialog.getWindow().setBackgroundDrawable(null);  
	    dialog.setCancelable(false);
	    dialog.setContentView(R.layout.custom_dialog_choose_country);
	    
	    int textSize = 12;
	    int hintSize = 10;
	    // This uses a threshold above 6 inches, not the 7 used elsewhere, so a 6.5-inch screen
	    // gets the large sizes here but the small ones in the other dialogs.
	    if (diagonalInches > 6) {
	    	textSize = 20;
	    	hintSize = 14;
	    	
	    	LinearLayout dialogControlsBlock = (LinearLayout) dialog.findViewById(R.id.country_chooser_dialog_controls_block);
	    	dialogControlsBlock.setPadding(dialogControlsBlock.getPaddingLeft() + convertDpToPixel(30, getBaseContext())
	    			, dialogControlsBlock.getPaddingTop()
	    			, dialogControlsBlock.getPaddingRight() + convertDpToPixel(30, getBaseContext())
	    			, dialogControlsBlock.getPaddingBottom());
	    }
	    
	 // choose country
		((TextView) dialog.findViewById(R.id.country_chooser_row_china_text)).setTextSize(textSize);
		((TextView) dialog.findViewById(R.id.country_chooser_row_world_text)).setTextSize(textSize);
		((TextView) dialog.findViewById(R.id.country_chooser_row_hint_text)).setTextSize(hintSize);
		
		// Dismissal restores the normal background and the login controls that are hidden once the
		// dialog is shown below.
		dialog.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				loginBackground.setImageResource(R.drawable.wb_login_background);
				loginControlsBlockLinearLayout.setVisibility(View.VISIBLE);
			}
		});
		
		((ImageView) dialog.findViewById(R.id.country_chooser_row_china_img)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// save chosen country
				Editor editor = sharedPrefs.edit();
				// Committed synchronously, so a request sent right after dismissal reads the new
				// domain.
				editor.putString(SHARED_PREFS_KEY_COUNTRY_DOMAIN, "china");	
				editor.commit();
				dialog.dismiss();
			}
		});
		
		((ImageView) dialog.findViewById(R.id.country_chooser_row_world_img)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// save chosen country
				Editor editor = sharedPrefs.edit();
				editor.putString(SHARED_PREFS_KEY_COUNTRY_DOMAIN, "world");	
				editor.commit();
				dialog.dismiss();
			}
		});
		
		dialog.show();
		// Hidden after show, and brought back only by the dismiss listener above once a country is
		// picked.
		loginControlsBlockLinearLayout.setVisibility(View.INVISIBLE);
		loginBackground.setImageResource(R.drawable.wd_login_background_empty);
	}
	
	/**
	 * This dialog will show simple message (shown when user tries to send login request with invalid data) 
	 * 
	 * @param line1Text
	 */
	private void showLoginValidationErrorDialog(String line1Text) {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	    dialog.getWindow().setBackgroundDrawable(null);  
	    dialog.setContentView(R.layout.custom_dialog_login_validation_error);
	    
	    int textSize = 14;
	    int textTitleSize = 24;
		if (diagonalInches >= 7 ) {
			textSize = 28;
			textTitleSize = 34;
		}
	
		((TextView) dialog.findViewById(R.id.login_error_dialog_title)).setTextSize(textTitleSize);
		((TextView) dialog.findViewById(R.id.login_error_dialog_line1)).setTextSize(textSize);
		((TextView) dialog.findViewById(R.id.login_error_dialog_line1)).setText(line1Text);
		
		
		View closeDialogButton = dialog.findViewById(R.id.login_error_dialog_close);
		if (diagonalInches >= 7 ) {
			RelativeLayout.LayoutParams closeButtonParams = (RelativeLayout.LayoutParams) closeDialogButton.getLayoutParams();
			closeButtonParams.setMargins(closeButtonParams.leftMargin, closeButtonParams.topMargin + convertDpToPixel(10, this), closeButtonParams.rightMargin + convertDpToPixel(10, this), closeButtonParams.bottomMargin);
		}

		closeDialogButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing always makes back and activate visible, whatever they showed before the
				// dialog opened.
				dialog.dismiss();
				loginBack.setVisibility(View.VISIBLE);
				loginActivate.setVisibility(View.VISIBLE);
			}
		});
	    
	    dialog.show();
	    
		// Hidden while the dialog is up, the same way as in the help dialog; INVISIBLE keeps the
		// form from shifting.
		loginBack.setVisibility(View.INVISIBLE);
		loginActivate.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * This dialog will be shown when login to server fails
	 * 
	 * @param line1Text - text which will replace line1 in dialog
	 */
	private void showLoginFailedDialog(String line1Text) {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	    dialog.getWindow().setBackgroundDrawable(null);     
	    dialog.setContentView(R.layout.custom_dialog_login_failed);
	    
	    TextView loginFailedText = (TextView) dialog.findViewById(R.id.login_failed_dialog_text);
	    // The caller's message replaces the layout's first line; the other texts come from
	    // custom_dialog_login_failed.
	    loginFailedText.setText(line1Text);
	    
	    TextView contactEmailText = (TextView) dialog.findViewById(R.id.login_failed_dialog_email_text);
	    
	    TextView dashBoardButton = (TextView) dialog.findViewById(R.id.login_failed_dialog_dash_button);
	    
	    TextView tryLoginAgainButton = (TextView) dialog.findViewById(R.id.login_failed_dialog_try_button);
	    
	    ImageView closeDialogButton = (ImageView) dialog.findViewById(R.id.login_failed_dialog_close);
	    closeDialogButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();					
			}
		});
	    
	    int textSize = 16;
		int textSmallSize = 14;

		// Phones use 16 and 14 sp; tablets use 34 and 30 sp and get extra padding and margins.
		if (diagonalInches >= 7 ) {	
			
			LinearLayout loginFailedButtonsBlock = (LinearLayout) dialog.findViewById(R.id.login_failed_dialog_buttons_block);
			// The right and bottom padding are replaced with fixed 50 and 40 dp, not added to the
			// layout's values.
			loginFailedButtonsBlock.setPadding(loginFailedButtonsBlock.getPaddingLeft(), loginFailedButtonsBlock.getPaddingTop(), convertDpToPixel(50, this), convertDpToPixel(40, this));
			     
			RelativeLayout.LayoutParams closeButtonParams = (RelativeLayout.LayoutParams) closeDialogButton.getLayoutParams();
			closeButtonParams.setMargins(closeButtonParams.leftMargin, convertDpToPixel(40, this), convertDpToPixel(40, this), closeButtonParams.bottomMargin);

			textSize = 34;
			textSmallSize = 30;
		}
		
		loginFailedText.setTypeface(customTypeface);
		loginFailedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		loginFailedText.setTextColor(Color.parseColor("#ffffff"));
		loginFailedText.setHintTextColor(Color.parseColor("#33000000"));
		
		contactEmailText.setTypeface(customTypeface);
		contactEmailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		contactEmailText.setTextColor(Color.parseColor("#ffffff"));
		contactEmailText.setHintTextColor(Color.parseColor("#33000000"));

		// Recolors a fixed character range, indexes 6 up to 33, of the layout's text; that text
		// must be at least 33 characters long or setSpan throws IndexOutOfBoundsException.
		Spannable wordtoSpan = new SpannableString(contactEmailText.getText().toString());
		wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#e0ff5b")), 6, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		contactEmailText.setText(wordtoSpan);
		
		dashBoardButton.setTypeface(customTypeface);
		dashBoardButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSmallSize);
		dashBoardButton.setTextColor(Color.parseColor("#df2307"));
		dashBoardButton.setHintTextColor(Color.parseColor("#33000000"));

		tryLoginAgainButton.setTypeface(customTypeface);
		tryLoginAgainButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSmallSize);
		tryLoginAgainButton.setTextColor(Color.parseColor("#df2307"));
		tryLoginAgainButton.setHintTextColor(Color.parseColor("#33000000"));
		
		dialog.findViewById(R.id.login_failed_dialog_dash_button).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens a fixed web address with ACTION_VIEW, which hands it to a browser; this
				// dialog stays open behind it.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://www.vendor.example/login_parent"));
				startActivity(i);
			}
		});
	    
	    dialog.findViewById(R.id.login_failed_dialog_try_button).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Try again only closes the dialog; the form keeps its input so the user can
				// resend with activate.
				dialog.dismiss();								
			}
		});
	    
	    dialog.show();
	}
	
	/**
	 * Method will validate email and password in login form
	 * 
	 * @return - error message (empty string in case parameters are correct)
	 */
	private String validateUserData() {
		// Later checks overwrite error, so an empty user name wins. Both fields empty gives
		// username_empty; a filled name with the password "abc" gives userpassword_short.
		String error = "";
		if (loginPassword.getText().toString().length() == 0)
			error = getString(R.string.userpassword_empty);
		else if (loginPassword.getText().toString().length() < 4)
			error = getString(R.string.userpassword_short);
		
		if (loginUserName.getText().toString().length() == 0)
			error = getString(R.string.username_empty);
		
		return error;
	}
	
	/**
	 * Method will validate key length (need to have exactly 19 characters)
	 * 
	 * @return - error message (empty string in case key is correct)
	 */
	private String validateKey() {
		// Any length other than 19 gets key_short, too long included: 18 and 20 characters both
		// fail, and only an empty field gets key_empty.
		String error = "";
		if (loginKey.getText().toString().length() == 0)
			error = getString(R.string.key_empty);
		// correct length of key
		else if (loginKey.getText().toString().length() != 19) {
			error = getString(R.string.key_short);
		}
		
		return error;
	}
	
	/**
	 * This method will transform DP into pixels depending on phone parameters
	 * 
	 * @param dp - number which will be transformed into pixels
	 * @param context - context used to read the display metrics
	 * 
	 * @return int - number of pixels returned
	 */
	public int convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// 160 dpi is Android's baseline density: at 240 dpi the factor is 1.5, so 20 dp gives 30
		// px; the cast truncates, so 3 dp at 240 dpi gives 4 rather than 4.5.
		float px = dp * (metrics.densityDpi / 160f);
		return (int) px;
	}
	
	/**
	 * This method will check if internet connection is available
	 * 
	 * @return boolean true/false
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active; a connection still being
		// set up counts as available.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	/**
	 * Helping method, which will check flag for login status (if is product already activated)
	 * 
	 * @return
	 */
	private Boolean isActivated() {
		// Reopens the same preferences file and returns true only when login_successful holds
		// "SUCCESS", as written by onRequestSuccess; a missing or other value gives false.
		sharedPrefs = getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

        final String loginedIn = sharedPrefs.getString("login_successful","FAILED");
        
        if (loginedIn.equals("SUCCESS"))
        	return true;
        else
        	return false;
	}
	
	/**
	 * Inner class, that will be called after the login request is finished
	 */
	public final class LoginSpiceRequestListener implements
			RequestListener<LoginResponse> {
		
		@Override
		public void onRequestFailure(SpiceException e) {
			// Dismisses the progress dialog and shows the exception's localized message as a short
			// toast; the visible form stays as it was.
			progressDialog.dismiss();
			Toast.makeText(BridgeAndroidLoginActivity.this,
					  e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
			
		}

		@Override
		public void onRequestSuccess(LoginResponse response) {
			
			if (response != null) {
				
				String responseCode = "";
				
				// Codes 0 and 2 to 10 map to a message, code 1 maps to an empty string, and any
				// other code maps to the server error text; only the empty string leads to the
				// success branch.
				switch (response.getResponse()) {
					case 0:
						responseCode = getString(R.string.login_failed_reason_0);
						break;
					case 1:
						responseCode = "";
						break;
					case 2:
						responseCode = getString(R.string.login_failed_reason_2);
						break;
					case 3:
						responseCode = getString(R.string.login_failed_reason_3);
						break;
					case 4:
						responseCode = getString(R.string.login_failed_reason_4);
						break;
					case 5: 
						responseCode = getString(R.string.login_failed_reason_5);
						break;
					case 6: 
						responseCode = getString(R.string.login_failed_reason_6);
						break;
					case 7:
						responseCode = getString(R.string.login_failed_reason_7);
						break;
					case 8: 
						responseCode = getString(R.string.login_failed_reason_8);
						break;
					case 9: 
						responseCode = getString(R.string.login_failed_reason_9);
						break;
					case 10:
						responseCode = getString(R.string.login_failed_reason_10);
						break;
					default:
						responseCode = getString(R.string.server_error_text);
				}
			
				if (responseCode.length() > 0) {

					// Codes 0, 2 and 3 get the validation dialog and leave the form in place.
					// Codes 4 to 8 get the login-failed dialog. Code 9 has a message mapped above
					// but shows no dialog here. Code 10 and unknown codes get the server-error
					// dialog; code 1 never reaches this branch.
					if (response.getResponse() == 0 
							|| response.getResponse() == 2
							|| response.getResponse() == 3)
						showLoginValidationErrorDialog(getString(R.string.email_or_password_not_valid));
					else if (response.getResponse() == 4
							|| response.getResponse() == 5)
						showLoginFailedDialog(getString(R.string.some_error_occured_text));
					else if (response.getResponse() == 6
							|| response.getResponse() == 7)
						showLoginFailedDialog(getString(R.string.product_key_not_valid_text));
					else if (response.getResponse() == 8)
						showLoginFailedDialog(getString(R.string.key_not_valid));
					else if (response.getResponse() != 9)
						showLoginValidationErrorDialog(getString(R.string.server_error_text));

					// Dismissed after the dialog is created, so the error dialog replaces the
					// progress dialog without a gap.
					progressDialog.dismiss();					
				}
				else {
					progressDialog.dismiss();

					Editor editor = sharedPrefs.edit();
					// Successfully login
					if (response.getToken() != null && response.getToken().length() > 0) {
						// The type buttons are disabled so no form can be opened while the
						// activity finishes.
						loginActivationTypeEmail.setEnabled(false);
						loginActivationTypeKey.setEnabled(false);
						
						
						try {

							// The token is stored encrypted, in the form autologin decrypts on the
							// next start.
							editor.putString("token", Crypto.encrypt(response.getToken()));
							// The account type is stored upper-cased.
							editor.putString("account_type", response.getUserType().toUpperCase());
							
							editor.putString("login_successful", "SUCCESS");

							editor.commit();	
						} catch (Exception e) {
							e.printStackTrace();
			    		}	
						
						// finish runs whether or not the preferences were saved, since the catch
						// above only logs.
						finish();
					}
					
					// Covers the path where no token arrived; with nothing put on the editor, this
					// commit changes no values.
					editor.commit();
				}
			}
			else {
				progressDialog.dismiss();
				// A null response gets the same server-error dialog as an unknown response code.
				showLoginValidationErrorDialog(getString(R.string.server_error_text));
			}
		}
	}
}
