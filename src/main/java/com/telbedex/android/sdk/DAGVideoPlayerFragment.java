/*
 * Plays a DAG playlist inside a fragment's VideoView: the host sets delegate and calls load(url),
 * which downloads and parses the playlist in a background task and then steps through it.
 * playContent takes the entry at position, advances the cursor, and either fires a tracker GET or
 * plays an ad or content entry in the same VideoView, with no external player. onCompletion,
 * onError and the tracker task re-enter it. Readiness, errors and the end of the playlist reach
 * the host through DAGDelegate callbacks, and playContent needs the view built in onCreateView.
 */
package com.telbedex.android.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.xmlpull.v1.XmlPullParserException;

public class DAGVideoPlayerFragment extends Fragment implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener {

	static final String TAG = "TelbedexAndroidSDK";
	/**
	 * Static, so every instance shares one dialog reference; onDestroy of any instance dismisses
	 * and clears it.
	 */
	private static ProgressDialog progressDialog;

	// used to rotate between ads and content
	private int position = 0;

	/**
	 * Set in onCreateView; onResume, onPause and playContent dereference it without a null check.
	 */
	private View view;
	private List<DAGEntry> dagPlaylist = null;
	private AsyncTask<String, Void, Object> lastDownloadTask = null;
	private AsyncTask<String, Void, Void> lastTrackerTask = null;
	/**
	 * Optional, and every use is null-checked; with none set, playback still runs but nothing is
	 * reported.
	 */
	public DAGDelegate delegate;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onPlaybackReady fires only if delegate was assigned before the fragment was attached.
		if (delegate != null) {
			delegate.onPlaybackReady();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.video_player_fragment, container,
				false);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		final VideoView videoView = view
				.findViewById(R.id.videoView1);
		videoView.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		final VideoView videoView = view
				.findViewById(R.id.videoView1);
		// stopPlayback releases the VideoView's media player when the fragment is paused.
		videoView.stopPlayback();
	}

	@Override
	public void onDestroy() {
		// Cancelling unfinished tasks keeps their onPostExecute, and so playContent, from running
		// after the fragment is destroyed.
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

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// ANDROID NATIVE PLAYER INSTANCE
		playContent();
		return true; // don't call back onCompletion()
	}

	// take URL, download XML, parse it, start playing
	public void load(String url) {

		// A rejected URL is reported as INVALID_URL and starts no task. A valid one starts a
		// download whose onPostExecute resets position, so load can be called again for a new
		// playlist.
		if (DAGUtils.checkURL(url)) {
			lastDownloadTask = new DownloadXmlTask();
			lastDownloadTask.execute(new String[] { url });
		} else {
			Log.d(TAG, "URL: " + url + " is not valid.");
			if (delegate != null) {
				delegate.onPlaybackError(DAGError.INVALID_URL);
			}
		}
	}

	/**
	 * Each call consumes one entry. With an ad then content, the first call moves position from 0
	 * to 1 and plays the ad, and its completion moves 1 to 2 for the content. The next completion
	 * finds position 2 equal to size 2 and calls onPlaybackFinish; the fragment itself stays
	 * attached.
	 */
	private void playContent() {
		// The previous entry's dialog is closed before a new one is shown.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		// end playback if no more items in playlist
		if (position >= dagPlaylist.size()) {

			// end playback
			if (delegate != null) {
				delegate.onPlaybackFinish();
			}
			return;

		} else {
			// get the next item from the playlist
			DAGEntry entry = dagPlaylist.get(position);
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
					VideoView videoView = view
							.findViewById(R.id.videoView1);
					videoView.setVideoURI(Uri.parse(entry.getUrl()));
					videoView.setOnErrorListener(this);
					videoView.setOnPreparedListener(this);
					videoView.setOnCompletionListener(this);
					videoView.requestFocus();

					showProgressDialogIfNeeded();

				} else {
					// 3. IF CONTENT (ALWAYS USE THE NATIVE PLAYER)

					Log.d(TAG, "Playing the content " + entry.getUrl()
							+ " using the native player");
					VideoView videoView = view
							.findViewById(R.id.videoView1);
					videoView.setVideoURI(Uri.parse(entry.getUrl()));
					videoView.setOnErrorListener(this);
					videoView.setOnPreparedListener(this);
					videoView.setOnCompletionListener(this);
					videoView.requestFocus();

					MediaController mediaController = new MediaController(
							getActivity());
					mediaController.setAnchorView(videoView); // Display video
																// controls
																// over the
																// video
					videoView.setMediaController(mediaController);

					showProgressDialogIfNeeded();
				}
			}
		}
	}

	private void showProgressDialogIfNeeded() {
		
		// if we confirm that we want a progress dialog then show it otherwise do nothing
		boolean allowProgressDialog = ( delegate != null) ? delegate.showPlaybackProgressDialog() : true;
		if (allowProgressDialog) {
			// Cancelling only dismisses the dialog; playback and the playlist carry on.
			progressDialog = ProgressDialog.show(getActivity(), "",
					"Loading, please wait...", true, true,
					new OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							progressDialog.dismiss();
						}
					});
			
		}
	}

	private class CallTrackerURLTask extends AsyncTask<String, Void, Void> {

		/**
		 * Fires the tracker with one GET whose return value is discarded. The listed exceptions
		 * are only logged, so onPostExecute advances the playlist even when the call fails.
		 */
		@Override
		protected Void doInBackground(String... params) {
			try {
				DAGUtils.httpGet(params[0], 1000,
						getActivity());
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

	private class DownloadXmlTask extends AsyncTask<String, Void, Object> {

		private class BadResult {
			int errorCode;
			String message;

			BadResult(int errorCode) {
				this.errorCode = errorCode;
			}

			BadResult(int errorCode, String message) {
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
						getActivity());
				result = new DAGPlaylistXmlParser().parse(xmlStream);
				if (result.size() == 0) {
					Log.d(TAG,
							"WARN: This is not a DAG XML"
									+ " (there are no DAGPlaylist entries)");
					badResult = new BadResult(0);
				}
			} catch (IOException e) {
				Log.d(TAG, "ERROR: " + e.getMessage());
				badResult = new BadResult(1,
						"Could not connect to the server.");
			} catch (XmlPullParserException e) {
				Log.d(TAG, "WARN: Could not parse the XML: " + e.getMessage());
				badResult = new BadResult(0);
			}

			// One Object return carries either the parsed list or a BadResult to onPostExecute,
			// which tells them apart with instanceof.
			return (badResult == null) ? result : badResult;
		}

		@Override
		protected void onPostExecute(Object result) {

			if (result instanceof BadResult) {
				BadResult badResult = (BadResult) result;
				// Only errorCode 1 reaches the delegate, as onPlaybackError(DAGError.NETWROK);
				// code 0 ends the load without any callback.
				if ( badResult.errorCode != 0) {
					if (delegate != null) {
						delegate.onPlaybackError(DAGError.NETWROK);
					}
				}
			} else if (result instanceof List<?>) {
				dagPlaylist = (List<DAGEntry>) result;
				// Resetting position lets a second load start the new playlist from its first
				// entry.
				position = 0;
				playContent();
			}
		}
	}

}
