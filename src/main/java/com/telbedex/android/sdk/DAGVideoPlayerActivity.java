/*
 * Runs a full-screen player that reads a URL from the launching intent's "URL" extra, downloads
 * and parses a DAG playlist in a background task, then plays its entries one at a time.
 * playContent is the single step: it takes the entry at position, advances the cursor, and either
 * fires a tracker GET, plays an ad in the VideoView, or plays content through an external activity
 * answering the PLAY_CONTENT action, falling back to the VideoView. onCompletion, onError, the
 * tracker task and onActivityResult each re-enter it. Running past the end finishes with
 * RESULT_OK; a bad URL or a failed download finishes with RESULT_CANCELED and error extras.
 */
package com.telbedex.android.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.xmlpull.v1.XmlPullParserException;

public class DAGVideoPlayerActivity extends Activity implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener {

	static final String TAG = "TelbedexAndroidSDK";
	/**
	 * Static, so one dialog reference is shared by every instance of this activity; onDestroy of
	 * any instance dismisses and clears it.
	 */
	private static ProgressDialog progressDialog;
	static final int EXTERNAL_PLAYBACK = 1;
	
	// used to rotate between ads and content
	private int position=0;
	
	private String uuID = null;
	/**
	 * Stays null until DownloadXmlTask delivers a non-empty list; playContent reads its size
	 * without a null check, so it must not run before that.
	 */
	private List<DAGEntry> dagPlaylist = null;
	private AsyncTask<String, Void, Object> lastDownloadTask = null;
	private AsyncTask<String, Void, Void> lastTrackerTask = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		String url;
		setContentView(R.layout.loading);
		Bundle bundle = getIntent().getExtras();
		url = bundle.getString("URL");

		// A rejected URL finishes at once with RESULT_CANCELED and only an errorMessage extra;
		// unlike the download failures, no errorCode extra is set.
		if (!DAGUtils.checkURL(url)) {
			Intent result = new Intent();
			result.putExtra("errorMessage", "The input URL is not a DAG URL.");
			setResult(Activity.RESULT_CANCELED, result);
			finish();
			return;
		}

		uuID = DAGUUID.id(getApplicationContext());
		lastDownloadTask = new DownloadXmlTask();
		// execute downloading the DAG XML and then continue
		lastDownloadTask.execute(new String[] { url });
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.d(TAG, "The orientation has changed");
	}

	@Override
	protected void onDestroy() {
		// A cancelled task does not get its onPostExecute, so neither playContent nor finish runs
		// against a destroyed activity.
		if (lastDownloadTask != null
				&& lastDownloadTask.getStatus() != Status.FINISHED) {
			lastDownloadTask.cancel(true);
		}

		if (lastTrackerTask != null
				&& lastTrackerTask.getStatus() != Status.FINISHED) {
			lastTrackerTask.cancel(true);
		}

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_video_player, menu);
		return true;
	}

	/**
	 * Each call consumes one entry. For a tracker, an ad and then content: the first call moves
	 * position from 0 to 1 and fires the tracker, whose task calls again (1 to 2) for the ad. The
	 * ad's completion calls again (2 to 3) for the content. Once that ends, position 3 equals size
	 * 3 and the activity finishes with RESULT_OK.
	 */
	private void playContent() {
		setContentView(R.layout.video_player);
		// The previous entry's dialog is closed before a new one is shown.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (position >= dagPlaylist.size()) {
			// end
			Intent result = new Intent();
			setResult(Activity.RESULT_OK, result);
			finish();
			return;
		}
		
		DAGEntry entry = dagPlaylist.get(position);
		// Advancing before dispatch means any callback that re-enters playContent picks up the
		// following entry, and a failing entry is not retried.
		position++;
		
		if (entry.isTracker()) {
			// 1. IF TRACKER
			Log.d(TAG, "Calling the tracker URL: " + entry.getUrl());
			lastTrackerTask = new CallTrackerURLTask();
			lastTrackerTask.execute(new String[] { entry.getUrl() });
		} else {
			if (entry.isAd()) {
				// 2. IF AD, PLAY AD WITH THE NATIVE PLAYER
				Log.d(TAG, "Playing the ad: " + entry.getUrl());
				VideoView videoView = findViewById(R.id.videoView1);
				videoView.setVideoURI(Uri.parse(entry.getUrl()));
				videoView.setOnErrorListener(this);
				videoView.setOnPreparedListener(this);
				videoView.setOnCompletionListener(this);
				videoView.requestFocus();
				// The dialog is indeterminate and cancelable. Cancelling it finishes the whole
				// activity without calling setResult, so the caller gets the default
				// RESULT_CANCELED.
				progressDialog = ProgressDialog.show(this, "",
						"Loading, please wait...", true, true,
						new OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								progressDialog.dismiss();
								DAGVideoPlayerActivity.this.finish();
							}
						});
			} else {
				// 3. IF CONTENT
				// 3.1 IF AN EXTERNAL PLAYER CAN HANDLE IT

				Intent intent = new Intent(
						"com.telbedex.android.sdk.PLAY_CONTENT");
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.putExtra("url", entry.getUrl());
				// Checking for a matching activity first avoids the ActivityNotFoundException that
				// startActivityForResult would throw when none is installed.
				if (isCallable(intent)) {
					// THE DEVICE HAS A VIDEO PLAYER THAT CAN MANAGE THAT TYPE
					// OF URL
					Log.d(TAG, "Playing the content " + entry.getUrl()
							+ " using an external video player");
					// The playlist resumes in onActivityResult whatever result code the external
					// player returns.
					startActivityForResult(intent, EXTERNAL_PLAYBACK);

				} else {
					// 3.2 OTHERWISE
					// PLAY CONTENT WITH THE NATIVE PLAYER
					Log.d(TAG, "Playing the content " + entry.getUrl()
							+ " using the native player");
					VideoView videoView = findViewById(R.id.videoView1);
					videoView.setVideoURI(Uri.parse(entry.getUrl()));
					videoView.setOnErrorListener(this);
					videoView.setOnPreparedListener(this);
					videoView.setOnCompletionListener(this);
					videoView.requestFocus();

					// Only content gets playback controls; ads play without them.
					MediaController mediaController = new MediaController(this);
					mediaController.setAnchorView(videoView); // Display video
																// controls
																// over the
																// video
					videoView.setMediaController(mediaController);
					progressDialog = ProgressDialog.show(this, "",
							"Loading, please wait...", true, true,
							new OnCancelListener() {
								public void onCancel(DialogInterface dialog) {
									progressDialog.dismiss();
									DAGVideoPlayerActivity.this.finish();
								}
							});
				}
			}
		}
	}

	/**
	 * The VideoView only prepares the URI; playback begins here, once the loading dialog is gone.
	 */
	public void onPrepared(MediaPlayer mediaplayer) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		mediaplayer.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// ANDROID NATIVE PLAYER INSTANCE
		playContent();
	}

	/**
	 * A broken ad or content URL is skipped, so the next entry starts instead of the playlist
	 * ending.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// ANDROID NATIVE PLAYER INSTANCE
		playContent();
		return true; // don't call back onCompletion()
	}

	private boolean isCallable(Intent intent) {
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(
				intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode and data are ignored, and any other request code does nothing.
		switch (requestCode) {
		case EXTERNAL_PLAYBACK:
			// we have been playing an external video so now we continue our
			// playlist
			playContent();
		}
	}

	/**
	 * Fires a tracker URL with one GET whose return value is discarded. The three listed
	 * exceptions are only logged, so onPostExecute still advances the playlist when the call
	 * fails.
	 */
	private class CallTrackerURLTask extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			try {
				DAGUtils.httpGet(params[0], 1000,
						getApplicationContext());
			} catch (URISyntaxException e) {
				Log.d(TAG, "ERROR: URISyntaxException" + e.getMessage());
			} catch (ClientProtocolException e) {
				Log.d(TAG, "ERROR: ClientProtocolException" + e.getMessage());
			} catch (IOException e) {
				Log.d(TAG, "ERROR: IOException" + e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			playContent();
		}

	}

	/**
	 * Returns Object so one result type can carry either the parsed List<DAGEntry> or a BadResult
	 * back to the main thread, where onPostExecute tells them apart with instanceof.
	 */
	private class DownloadXmlTask extends AsyncTask<String, Void, Object> {

		/**
		 * errorCode 0 marks a response that is not a usable playlist (empty or unparseable).
		 * errorCode 1 marks an IOException and is the only case given a message.
		 */
		private class BadResult {
			public int errorCode;
			public String message;

			public BadResult(int errorCode) {
				this.errorCode = errorCode;
			}
			
			public BadResult(int errorCode, String message) {
				this.errorCode = errorCode;
				this.message = message;
			}
		}

		@Override
		protected Object doInBackground(String... urls) {
			BadResult badResult = null;
			List<DAGEntry> result = null;
			try {
				InputStream xmlStream = DAGUtils.downloadUrl(urls[0],
						getApplication());
				result = new DAGPlaylistXmlParser().parse(xmlStream);
				if (result.size() == 0) {
					Log.d(TAG,
							"WARN: This is not a DAG XML"
									+ " (there are no DAGPlaylist entries)");
					badResult = new BadResult(0);
				}
			} catch (IOException e) {
				Log.d(TAG, "ERROR: " + e.getMessage());
				badResult = new BadResult(1, "Could not connect to the server.");
			} catch (XmlPullParserException e) {
				Log.d(TAG, "WARN: Could not parse the XML: " + e.getMessage());
				badResult = new BadResult(0);
			}
			
			return (badResult == null) ? result : badResult;
		}

		@Override
		protected void onPostExecute(Object result) {
			
			if (result instanceof BadResult) {
				Intent back = new Intent();
				back.putExtra("errorCode", ((BadResult)result).errorCode);
				// errorMessage is added only for nonzero codes, so the caller gets a message only
				// for a connection failure.
				if (((BadResult)result).errorCode != 0) {
					back.putExtra("errorMessage", ((BadResult)result).message);
				}
				setResult(Activity.RESULT_CANCELED, back);
				finish();
			} else if (result instanceof List<?>) {
				// The unchecked cast holds because doInBackground returns only a List<DAGEntry> or
				// a BadResult.
				dagPlaylist = (List<DAGEntry>)result;
				playContent();
			}
		}
	}

}
