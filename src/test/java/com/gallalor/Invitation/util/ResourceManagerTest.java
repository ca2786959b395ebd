/*
 * Tests ResourceManager's asset reading and file copying against a plain Activity that is built
 * but never created, used only as a context.
 */
package com.gallalor.Invitation.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {
	private final Activity m_Activity = Robolectric.buildActivity(Activity.class).get();
	private final ResourceManager m_ResourceManager = new ResourceManager(m_Activity);

	private static byte[] read(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}

	@Test
	public void getResourceNamesReturnsTheListLines() {
		// Each line of the ResourcesList.df asset is a name, then &&, then the size in bytes.
		assertArrayEquals(new String[] { "data01.dat&&16", "data02.dat&&16", "data03.dat&&16" },
				m_ResourceManager.getResourceNames());
	}

	@Test
	public void copyWritesTheAssetButNeverOverwrites() throws IOException {
		String sFolder = m_Activity.getFilesDir() + "/copied/";
		m_ResourceManager.copy(sFolder, "ResourcesList.df", m_Activity);
		// The asset is copied byte for byte, CRLF line ends included.
		assertEquals("data01.dat&&16\r\ndata02.dat&&16\r\ndata03.dat&&16\r\n",
				new String(read(new File(sFolder, "ResourcesList.df"))));

		try (FileOutputStream out = new FileOutputStream(sFolder + "ResourcesList.df")) {
			out.write("mine".getBytes());
		}
		// A second copy onto an existing file leaves that file's content unchanged.
		m_ResourceManager.copy(sFolder, "ResourcesList.df", m_Activity);
		assertEquals("mine", new String(read(new File(sFolder, "ResourcesList.df"))));
	}

	@Test
	public void fileCopyCopiesTheFile() throws IOException {
		File in = new File(m_Activity.getFilesDir(), "in.dat");
		// Negative and extreme byte values show that the copy is binary, not text.
		Files.write(in.toPath(), new byte[] { 0, 1, -1, 127 });
		File out = new File(m_Activity.getFilesDir(), "out.dat");
		m_ResourceManager.fileCopy(in.getPath(), out.getPath());
		assertArrayEquals(read(in), read(out));
	}
}
