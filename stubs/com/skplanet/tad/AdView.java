package com.skplanet.tad;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the T ad SDK's banner view (ad services are not rebuilt): it fetches no ads and
 * only logs when it is started and destroyed.
 */
public class AdView extends View {
	private AdListener mListener;

	public AdView(final Context context) {
		super(context);
	}

	public void setListener(final AdListener listener) {
		mListener = listener;
	}

	public void startAd() {
		Log.i("TAd", "startAd");
	}

	public void destroyAd() {
		Log.i("TAd", "destroyAd");
	}
}
