/*
 * Checks that MyZip.Unzip extracts nested entries, whether or not the archive has directory
 * entries, and writes nothing outside its target.
 */
package com.gallalor.Invitation.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MyZipTest {
	@Rule
	public TemporaryFolder m_Folder = new TemporaryFolder();

	/**
	 * Builds a zip in the temporary folder. A name ending in / becomes an empty directory entry,
	 * and every other entry holds its own name as bytes.
	 */
	private File makeZip(String... entryNames) throws Exception {
		File zip = m_Folder.newFile();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (String sName : entryNames) {
				out.putNextEntry(new ZipEntry(sName));
				if (!sName.endsWith("/")) {
					out.write(sName.getBytes());
				}
			}
		}
		return zip;
	}

	@Test
	public void unzipExtractsEntriesInsideTheTargetOnly() throws Exception {
		File withDirectories = makeZip("img/", "img/a.png", "b.dat");
		// The second archive has no img/ entry, so extraction must create that folder itself. Its
		// ../ entry would land beside the targets.
		File withoutDirectories = makeZip("img/a.png", "../escaped.dat", "b.dat");
		for (File zip : new File[] { withDirectories, withoutDirectories }) {
			File target = new File(m_Folder.getRoot(), "res" + zip.getName());
			new MyZip().Unzip(zip.getPath(), target.getPath(), false);

			assertArrayEquals("img/a.png".getBytes(), Files.readAllBytes(new File(target, "img/a.png").toPath()));
			assertArrayEquals("b.dat".getBytes(), Files.readAllBytes(new File(target, "b.dat").toPath()));
		}
		assertFalse(new File(m_Folder.getRoot(), "escaped.dat").exists());
	}
}
