/*
 * Prepares game data before the game starts, then opens InvitationAndroid and finishes. If the
 * ResourceManager check reports the resources missing, a worker thread extracts every entry of the
 * expansion archive on external storage into the res folder under the app's internal files. While
 * it works, the worker posts show, progress and hide messages to m_Handler, so the horizontal
 * progress bar is updated on the main thread. A spinner covers the check itself. Archive errors
 * are only logged, and the game still starts.
 */
package com.gallalor.Invitation.g.f;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gallalor.Invitation.util.ResourceManager;
import com.igaworks.adbrixtracersdk.interfaces.ADBrixManager;

import java.io.File;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class DataCheckingAct extends Activity {   
    private static final String LOG_TAG         = "DIR";
    
    /**
     * m_ProgressDialog is the spinner shown during the check. m_Dialog is the horizontal bar: it
     * is created when MSG_SHOW_DIALOG arrives and set back to null when hidden.
     */
    private ProgressDialog m_ProgressDialog     = null;
    private ProgressDialog m_Dialog             = null;
    
    /**
     * These codes are read only by m_Handler. For the show message, arg1 holds the entry count;
     * for the progress message, obj holds a ProgressData.
     */
    private static final int MSG_SHOW_DIALOG    = 20;
    private static final int MSG_PROGRESS_DATA  = 21;
    private static final int MSG_HIDE_DIALOG    = 22;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // checkAndUnzip shows the spinner again, but the second call does nothing because
        // showProgressDialog checks isShowing first.
        showProgressDialog();
        checkAndUnzip();
        
    }
    
    @Override
    protected void onResume() 
    {
        // Passing 0 for both animations turns off the activity transition.
        overridePendingTransition( 0, 0 );
        super.onResume();
        ADBrixManager.startSession(this);
    }
    
    @Override
    protected void onPause() 
    {
        super.onPause();
        ADBrixManager.endSession();
    }
    @Override
    protected void onDestroy() 
    {
        super.onDestroy();
    }
    
    /**
     * The handler is created on the main thread and bound to its looper, so every message the
     * worker sends is handled on the UI thread.
     */
    private Handler m_Handler = new Handler()
    {
        public void handleMessage(Message p_Msg)
        {
            switch (p_Msg.what)
            {
                case MSG_SHOW_DIALOG:
                    showUnzipProgressDialog(p_Msg.arg1);
                    break;
                case MSG_PROGRESS_DATA:
                    final ProgressData progressData = (ProgressData)p_Msg.obj; 
                    // m_Dialog is set because MSG_SHOW_DIALOG is queued before any progress
                    // message on the same handler.
                    m_Dialog.setProgress(progressData.m_nIndex);
                    break;
                case MSG_HIDE_DIALOG:
                    hideUnzipProgressDialog();
            }
        }
    };
    
    @SuppressWarnings("unchecked")
    private void checkAndUnzip()
    {
        /******************* Data Path 존재 유무 확인 및 생성  *********************************/
        /************** 압축 해제 및 데이터 Check **************************************/
        final String sTargetFilePath = getFilesDir().getAbsolutePath() + "/res/";
        final File file = new File(sTargetFilePath);
        
        // For a package named a.b, this path is <external storage>/Android/obb/a.b/main.5.a.b.obb.
        final String sZipDataPath = Environment.getExternalStorageDirectory()+"/Android/obb/"
                                    +getPackageName()+"/main.5."+getPackageName() + ".obb";
        final File fileZipData = new File(sZipDataPath);
        
        // mkdirs also creates any missing parent folders, so extraction has somewhere to write.
        if(!file.exists())
        {
            file.mkdirs();
            Log.i(LOG_TAG, "Not exist Folder");
        }
        showProgressDialog();
        Thread thread = new Thread(new Runnable()
        {
            
            @Override
            public void run() 
            {   
                ResourceManager resourceManager = new ResourceManager(DataCheckingAct.this);
                
                // 디데이터 폴더 상태 검사
                boolean bExist = resourceManager.isResouecesOnFolder();
                // Extraction runs only when the check reports the resources missing; otherwise the
                // else branch goes straight to the game.
                if(!bExist)
                {
                    long t1 = System.currentTimeMillis();
                    Log.i(LOG_TAG, "Start Unzip");
                    try 
                    {
                        ZipFile zFile = new ZipFile(fileZipData);
                        // The password is set only when the archive reports that it is encrypted.
                        if(zFile.isEncrypted()) 
                        {
                            zFile.setPassword("ZIP_PASSWORD");
                        }
                        hideProgressDialog();
                        List<FileHeader> fileHeaders = zFile.getFileHeaders();
                        Message showMsg = m_Handler.obtainMessage();
                        showMsg.what = MSG_SHOW_DIALOG;
                        // The entry count becomes the bar's maximum through setMax in
                        // showUnzipProgressDialog.
                        showMsg.arg1 = fileHeaders.size();
                        m_Handler.sendMessage(showMsg);
                        
                        // Entries are extracted in header order. The progress index is i + 1, so
                        // with 3 entries the bar reads 1, 2, 3 against a max of 3 and ends full.
                        for(int i=0; i<fileHeaders.size(); i++)
                        {
                            zFile.extractFile(fileHeaders.get(i), sTargetFilePath);
                            ProgressData progressData = new ProgressData();
                            progressData.m_nIndex = i + 1;
                            // m_nSize is filled in, but the handler reads only m_nIndex.
                            progressData.m_nSize  = fileHeaders.size();

                            Message progressMsg = m_Handler.obtainMessage();
                            progressMsg.what = MSG_PROGRESS_DATA;
                            progressMsg.obj = progressData;
                            m_Handler.sendMessage(progressMsg);
                        }
                        
                        
                    }catch (ZipException e)
                    {
                        // Failures are only logged. The spinner is hidden here too, since the error
                        // can come before the hide above, and flow continues to start the game.
                        e.printStackTrace();
                        hideProgressDialog();
                    }
                    
                    long t2 = System.currentTimeMillis()-t1;
                    Log.v(LOG_TAG, "PrintTime : "+t2);
                    Log.i(LOG_TAG, "Complete Unzip");
                    
                    // The hide message is queued after every progress message, so the bar closes
                    // only after its last update.
                    Message hideMsg = m_Handler.obtainMessage();
                    hideMsg.what = MSG_HIDE_DIALOG;
                    m_Handler.sendMessage(hideMsg);
                    
                    // This runs whether extraction succeeded or ended in the catch.
                    goToGame();
                }
                else
                {
                    Log.i(LOG_TAG, "Already Unzip");
                    hideProgressDialog(); 
                    goToGame();
                }
            }
        });
        thread.start();
    }
    
    private void showProgressDialog()
    {
        // The spinner is built once and reused. The isShowing check makes repeat calls do nothing.
        if(m_ProgressDialog == null)
        {
            m_ProgressDialog = new ProgressDialog(this);
        }
        if(!m_ProgressDialog.isShowing())
        {
            m_ProgressDialog.setIcon(null);
            m_ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            m_ProgressDialog.setTitle("데이터 확인 중");
            m_ProgressDialog.setMessage("잠시만 기다려 주세요.");
            m_ProgressDialog.setCancelable(false);
            m_ProgressDialog.show();
        }
    }
    private void hideProgressDialog()
    {
        // This relies on m_ProgressDialog already existing; onCreate calls showProgressDialog
        // before any path reaches here.
        if(m_ProgressDialog.isShowing())
        {
            m_ProgressDialog.dismiss();
        }
    }
    private void showUnzipProgressDialog(int p_nMax)
    {
        // The bar object is reused if present, but it is restyled and its max reset on every show.
        if(m_Dialog == null)
        {
            m_Dialog = new ProgressDialog(this);    
        }
        
        m_Dialog.setIcon(null);
        m_Dialog.setTitle("위험한초대 - 어둠속으로");
        m_Dialog.setMessage("데이터를 처리 중 입니다.\n잠시만 기다려 주세요.");
        m_Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        m_Dialog.setCancelable(false); 
        m_Dialog.setMax(p_nMax);
        m_Dialog.show();
    }
    private void hideUnzipProgressDialog()
    {
        if(null != m_Dialog && m_Dialog.isShowing())
        {
            m_Dialog.dismiss();
            // Clearing the field means the next MSG_SHOW_DIALOG builds a new bar.
            m_Dialog = null;
        }
    }
    private void goToGame()
    {
        Intent intent = new Intent(this, InvitationAndroid.class);
        // Calling finish after starting the game removes this activity, so pressing back in the
        // game does not return here.
        startActivity(intent);
        finish();
    }
    
    /**
     * Carries one progress step through Message.obj to the handler.
     */
    private class ProgressData
    {
        int m_nIndex    = 0;
        int m_nSize     = 0;
    }
}
