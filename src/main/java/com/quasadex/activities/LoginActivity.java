/*
 * Shows either the account forms (when logged out) or a welcome panel with a logout button (when a
 * session exists), and handles sign-in, sign-up and logout. Each button first validates the form
 * fields, copies the trimmed values into the shared email and pass fields, shows the progress bar
 * and sends a GET request with the credentials as URL-encoded query parameters. A successful reply
 * stores the credentials through SessionManager. After a server reply or a confirmed logout, the
 * activity starts a new copy of itself and finishes, so onCreate re-reads the session and picks
 * the panel. Sign-in uses a lazily created Volley queue owned by this activity and stopped in
 * onDestroy; sign-up goes through VolleyHelper.
 */
package com.quasadex.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quasadex.R;
import com.quasadex.constants.ApiConstants;
import com.quasadex.helpers.VolleyHelper;
import com.quasadex.interfaces.VolleyResponse;
import com.quasadex.utils.Screens;
import com.quasadex.utils.SessionManager;
import com.quasadex.utils.SharedPrefManager;
import com.quasadex.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Trimmed form values captured by the check methods; the request builders and their callbacks
     * read these rather than the fields, so they must be set before loadSignInData or
     * loadSignupData runs.
     */
    String email, pass;
    EditText editLogTextUserEmail, editLogTextPass;
    EditText editTextEmail, editTextPass;
    Button butonSignIn, butonSignUp;
    ProgressBar progressBar;
    private View layoutSignUp;
    private View layoutSignIn;
    private TextView mLoginTextMsg;
    private Button mButtonLogout;
    Button buttonSignIN;
    private SessionManager mSessionManager;
    SharedPrefManager sharedPrefManager;
    private LinearLayout mSignUpFormLayout;
    private LinearLayout mSignInFormLayout;
    private LinearLayout indicator;
    private RequestQueue requestQueue;
    final String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mSessionManager = new SessionManager(getApplicationContext());
        addHeaderOptions(Screens.PROFILE.toString());
        sharedPrefManager = new SharedPrefManager(getApplicationContext());

        mSignUpFormLayout = findViewById(R.id.sign_up_android);
        mSignInFormLayout = findViewById(R.id.sign_in_android);
        indicator = findViewById(R.id.indicator);
        buttonSignIN = findViewById(R.id.buttonSignIN);
        layoutSignUp = findViewById(R.id.sign_up);
        layoutSignIn = findViewById(R.id.sign_in);

        // Both panels start hidden; the session check below makes exactly one of them visible.
        layoutSignIn.setVisibility(View.GONE);
        layoutSignUp.setVisibility(View.GONE);

        mLoginTextMsg = findViewById(R.id.text_login_Info);
        mButtonLogout = findViewById(R.id.buttonLogout);

        // On Fire TV only the sign-in form is shown, without the indicator, and it gets a
        // 600-pixel right margin (setMargins takes pixels).
        if (Utils.isFireTv(this)) {
            mSignUpFormLayout.setVisibility(View.GONE);
            mSignInFormLayout.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSignInFormLayout.getLayoutParams();
            params.setMargins(0, 0, 600, 0);
        }
        else{
            mSignUpFormLayout.setVisibility(View.VISIBLE);
            mSignInFormLayout.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
        }

        // A stored session shows the welcome panel with the saved email; otherwise the account
        // forms are shown.
        if (mSessionManager.isLoggedIn()) {
            layoutSignIn.setVisibility(View.VISIBLE);
            mLoginTextMsg.setText("Welcome, " + mSessionManager.getEmail());
        } else {
            layoutSignUp.setVisibility(View.VISIBLE);
        }

        editTextEmail = findViewById(R.id.editTextEmail);
        editTextPass = findViewById(R.id.editTextPass);
        editLogTextUserEmail = findViewById(R.id.editLogTextEmail);
        editLogTextPass = findViewById(R.id.editLogTextPass);
        progressBar = findViewById(R.id.progressbar);
        butonSignUp = findViewById(R.id.butonSignUp);
        butonSignIn = findViewById(R.id.butonSignIn);

        butonSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSignINEdittxt();
            }
        });

        butonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSignUpedittxt();
            }
        });

        mButtonLogout.setOnClickListener(view -> displayLogoutDialog());

    }


    /**
     * Checks the email field first, then the password, showing one toast for the first empty one
     * and stopping there; sign-in applies no email format check, unlike sign-up.
     */
    public void checkSignINEdittxt() {
        if (editLogTextUserEmail.getText().toString().trim().equals("") || editLogTextUserEmail.getText().toString().trim() == "") {
            Toast.makeText(this, getResources().getString(R.string.error_userid), Toast.LENGTH_SHORT).show();
        } else {
            if (editLogTextPass.getText().toString().trim().equals("") || editTextPass.getText().toString().trim() == "") {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_password), Toast.LENGTH_SHORT).show();
            } else {
                this.email = this.editLogTextUserEmail.getText().toString().trim();
                this.pass = this.editLogTextPass.getText().toString().trim();

                // The progress bar shown here is hidden again by each result callback of the
                // request.
                this.progressBar.setVisibility(View.VISIBLE);
                loadSignInData();
            }
        }
    }

    /**
     * Same empty checks as sign-in, plus emailPattern; for example "user@site" passes the empty
     * checks but has no final two-letter label, so it gets the "Invalid Email" toast and no
     * request is sent.
     */
    public void checkSignUpedittxt() {
        if (editTextEmail.getText().toString().trim().equals("") || editTextEmail.getText().toString().trim() == "") {
            Toast.makeText(this, getResources().getString(R.string.error_userid), Toast.LENGTH_SHORT).show();
        } else {
            if (editTextPass.getText().toString().trim().equals("") || editTextPass.getText().toString().trim() == "") {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_password), Toast.LENGTH_SHORT).show();
            } else {
                if (editTextEmail.getText().toString().trim().matches(emailPattern)) {
                    this.email = this.editTextEmail.getText().toString().trim();
                    this.pass = this.editTextPass.getText().toString().trim();

                    this.progressBar.setVisibility(View.VISIBLE);
                    loadSignupData();
                } else {
                    Toast.makeText(this, "Invalid Email", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * The first encoded email is appended straight after SIGN_UP_URL with no separator of its own,
     * and the email is reused as the name parameter.
     */
    public void loadSignupData() {
        final VolleyHelper volleyHelper = new VolleyHelper(getApplicationContext());
        // Uri.encode escapes characters such as @ and &, so a password like "a&b" is sent as
        // "a%26b" and stays a single value instead of starting a new parameter.
        String urlSignup = ApiConstants.SIGN_UP_URL + Uri.encode(email) + "&pass=" + Uri.encode(pass)
                + "&email=" + Uri.encode(email) + "&name=" + Uri.encode(email);
        volleyHelper.getRequest(urlSignup, new VolleyResponse() {
            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                // A "status" key counts as success and stores the session; an "Error" key means
                // the user exists; a reply with neither key shows no toast but still relaunches
                // below.
                if (object.has("status")) {
                    String stat = object.getString("status");

                    Toast.makeText(getApplicationContext(), "User Added Successfully" + stat, Toast.LENGTH_SHORT).show();

                    layoutSignUp.setVisibility(View.GONE);
                    layoutSignIn.setVisibility(View.VISIBLE);
                    mLoginTextMsg.setText("Welcome, " + email);

                    mSessionManager.createLoginSession(email, pass);
                    mButtonLogout.requestFocus();
                } else if (object.has("Error")) {
                    Toast.makeText(LoginActivity.this, "User already exists", Toast.LENGTH_SHORT).show();
                }
                // Whatever the reply, the activity restarts itself, so the new instance's onCreate
                // chooses the panel from the session; the visibility changes above apply to the
                // instance being finished.
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(i);
                finish();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(VolleyError error) {
                Toast.makeText(LoginActivity.this, "Error", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onInternetFailure() {
                Toast.makeText(LoginActivity.this, "Check Network connection", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Sends email and pass as encoded query parameters and reads the boolean "isLogged" from the
     * JSON reply.
     */
    public void loadSignInData() {
        Log.e("TAG", "loadSignInData: " + ApiConstants.SIGN_IN_URL + email);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                ApiConstants.SIGN_IN_URL + Uri.encode(email) + "&pass=" + Uri.encode(pass),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG", "onResponse: " +response );
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("TAG", "onSuccess: "+jsonObject.getBoolean("isLogged") );
                            // getBoolean throws JSONException when "isLogged" is missing or not a
                            // boolean, which lands in the catch below and shows "Error" without
                            // relaunching.
                            if (jsonObject.getBoolean("isLogged")) {
                                mLoginTextMsg.setText("Welcome, " + email);

                                mSessionManager.createLoginSession(email, pass);
                                mButtonLogout.requestFocus();

                                layoutSignUp.setVisibility(View.GONE);
                                layoutSignIn.setVisibility(View.VISIBLE);

                            } else {
                                Toast.makeText(getApplicationContext(), "User Not Registered", Toast.LENGTH_SHORT).show();
                            }
                            // Runs for both true and false results, restarting the activity so the
                            // panel reflects the session state.
                            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(i);
                            finish();
                            progressBar.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity.this, "Error", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(LoginActivity.this, "Error", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);

                    }
                });

        // One queue per activity instance, created on the first sign-in and reused for later
        // attempts.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);

    }

    /**
     * Asks for confirmation: "Yes" clears the session and restarts the activity; "No" closes the
     * dialog and returns focus to the logout button, which keeps D-pad navigation on that button.
     */
    private void displayLogoutDialog() {
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Logout")
                .setMessage("Are you sure?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSessionManager.logoutUser();
                        layoutSignUp.setVisibility(View.VISIBLE);
                        layoutSignIn.setVisibility(View.GONE);

                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(i);
                        finish();
                    }

                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mButtonLogout.requestFocus();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // requestQueue is null if no sign-in was attempted; otherwise stopping it halts its
        // dispatchers before the activity goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

}
