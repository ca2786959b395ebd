/*
 * Fetches the system vibrator once at construction, then plays either a single timed vibration or
 * a one-shot pattern.
 */
package com.gallalor.Invitation.g.f;

import android.content.Context;
import android.os.Vibrator;

public class Vibration {
	//	
	// Global Object
	//
	private Vibrator m_Vibrator; 
	
	//
	// Constructor
	//
	public Vibration(Context context) 
	{
		m_Vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	public void play(long lTime)
	{
		m_Vibrator.vibrate( lTime );
	}
	
	public void play(long[] lTime )
	{
		// Repeat index -1 plays the pattern once without looping.
		m_Vibrator.vibrate(lTime, -1);
	}	
}
