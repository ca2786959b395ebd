/*
 * Tests the data-check screen under Robolectric. The screen compares the resources in files/res
 * with their listed names and sizes, and extracts from the expansion archive only when a resource
 * is missing or short. In each tested case it then opens the game screen and finishes. Helpers
 * build resource files and the archive, runDataCheck drives the screen and its worker through the
 * main looper, and DIR log messages show whether extraction started.
 */
package com.gallalor.Invitation.g.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DataCheckingActTest {
    /** The entries of assets/ResourcesList.df, each at least 16 bytes. */
    private static final String[] RESOURCES = {"data01.dat", "data02.dat", "data03.dat"};

    private final Context m_Context = RuntimeEnvironment.getApplication();
    private final File m_ResFolder = new File(m_Context.getFilesDir(), "res");

    /**
     * Writes nSize zero bytes, replacing earlier content and creating missing parent folders; a
     * size below the listed 16 makes the file count as short.
     */
    private static void write(File file, int nSize) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[nSize]);
        }
    }

    private void makeArchive(boolean bEncrypted) throws Exception {
        String sPackage = m_Context.getPackageName();
        // The archive sits at Android/obb/<package>/main.5.<package>.obb on external storage.
        // Deleting an old copy first keeps zip4j from adding to the previous run's archive.
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + sPackage + "/main.5." + sPackage + ".obb");
        obb.getParentFile().mkdirs();
        obb.delete();
        ArrayList<File> files = new ArrayList<File>();
        for (String sName : RESOURCES) {
            // Each entry holds the listed 16 bytes, so extraction yields complete resources.
            File file = new File(m_Context.getCacheDir(), sName);
            write(file, 16);
            files.add(file);
        }
        ZipParameters parameters = new ZipParameters();
        // The second variant uses standard zip encryption, and the test expects the screen to
        // extract it just as well.
        if (bEncrypted) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            parameters.setPassword("ZIP_PASSWORD");
        }
        new ZipFile(obb).addFiles(files, parameters);
    }

    /** Starts the screen, waits for its worker to open the next screen, and returns that intent. */
    private Intent runDataCheck() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(DataCheckingAct.class).setup().get();
        Intent next = null;
        // Polls up to 2000 times at 5 ms, roughly ten seconds, running the main looper's posted
        // work each time so the worker's progress and its start of the next screen take effect.
        for (int i = 0; i < 2000 && next == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // One more idle runs work posted alongside the start before the checks. If the loop timed
        // out, next is null and the name check throws.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(InvitationAndroid.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private boolean logged(String sMessage) {
        // Matches whole messages logged under the DIR tag.
        return ShadowLog.getLogsForTag("DIR").stream().anyMatch(log -> log.msg.equals(sMessage));
    }

    @Test
    public void completeResourcesOpenTheGameWithoutExtracting() throws Exception {
        for (String sName : RESOURCES) {
            write(new File(m_ResFolder, sName), 16);
        }
        runDataCheck();
        assertTrue(logged("Already Unzip"));
        assertFalse(logged("Start Unzip"));
    }

    @Test
    public void missingOrShortResourcesAreExtractedFromTheArchive() throws Exception {
        for (boolean bEncrypted : new boolean[]{false, true}) {
            // First the folder is empty. Then, with the files in place, one smaller than its
            // listed size counts as missing.
            if (bEncrypted) {
                // 15 bytes is one less than the listed 16; the other two files stay complete from
                // the first pass.
                write(new File(m_ResFolder, RESOURCES[1]), 15);
            }
            makeArchive(bEncrypted);

            runDataCheck();
            for (String sName : RESOURCES) {
                assertEquals(16, new File(m_ResFolder, sName).length());
            }
            // This is the dialog from the last run: its maximum is the three resources, and its
            // progress reaches that maximum before the dialog closes.
            ProgressDialog bar = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals(RESOURCES.length, bar.getMax());
            assertEquals(bar.getMax(), bar.getProgress());
            assertFalse(bar.isShowing());
        }
    }

    @Test
    public void noArchiveStillOpensTheGame() throws Exception {
        // No archive is made here, so extraction starts, writes nothing, and the game still opens.
        runDataCheck();
        assertTrue(logged("Start Unzip"));
        assertFalse(new File(m_ResFolder, RESOURCES[0]).exists());
    }
}
