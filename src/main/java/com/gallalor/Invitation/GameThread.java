/*
 * Polls the native game on a background thread for request codes and forwards each nonzero code as
 * an empty message to the handler given at construction. Polling begins with start and ends after
 * the current pass once stop clears the volatile flag. The four static natives are the shared
 * channel, and SetDataFromJava carries values back the other way.
 */
package com.gallalor.Invitation;

import android.os.Handler;
import android.util.Log;

public class GameThread implements Runnable 
{
    private Thread m_thread = null;
    private volatile boolean m_bLoop = false;
    
    private Handler m_Handler = null;
    
    public GameThread(Handler p_Handler)
    {
        m_Handler = p_Handler;
    }

    @Override
    public void run() 
    {    
        while(m_bLoop)
        {
            int nStat = CallFunction();
            
            if(0 < nStat)
            {
                Log.i("Invitation", ""+nStat+" MessageID in Thrread");
                // Clearing the native slot stops a positive code from being read and sent again on
                // the next pass; a negative code is still forwarded but is never cleared.
                SetFunction(0);
            }
            
            if( null != m_Handler && 0 != nStat)
            {
                m_Handler.sendEmptyMessage(nStat);
            }
        }
    }
    
    public void start()
    {
        m_bLoop = true;
        m_thread = new Thread(this, "Thread");
        m_thread.start();
    }
    
    public void stop()
    {
        m_bLoop = false;
    }
    public static native int CallFunction();
    public static native void SetFunction(int nFunction);
    public static native int GetDataFromJava();
    public static native void SetDataFromJava(int nData);
}
