package com.skplanet.tad;

/**
 * Stand-in for the T ad SDK's listener (ad services are not rebuilt): the callbacks an AdView
 * makes to its listener.
 */
public interface AdListener {
	enum ErrorCode {
	}

	void onAdClicked();

	void onAdExpandClosed();

	void onAdExpanded();

	void onAdFailed(ErrorCode errorCode);

	void onAdLoaded();

	void onAdReceived();

	void onAdResizeClosed();

	void onAdResized();

	void onAdWillLoad();

	void onAdWillReceive();
}
