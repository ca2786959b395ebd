/*
 * Extracts the entries of a zip archive into a target folder, recreating subdirectories and
 * skipping any entry whose canonical path lands outside that folder. Any zip or I/O error is
 * printed and stops the rest of the extraction.
 */
package com.gallalor.Invitation.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class MyZip {
	
	
	public void Unzip ( String strZipFileName , String strTargetFolder , boolean bSendMessage) 
	{
		try ( ZipFile zip = new ZipFile( new File( strZipFileName ) ) )
		{
			Enumeration<? extends ZipEntry> e = zip.entries();
			// The trailing separator stops a sibling from passing the prefix check: with target
			// /a/res, an entry ../res2/x resolves to /a/res2/x, which does not start with /a/res/.
			String strTargetPath = new File( strTargetFolder ).getCanonicalPath() + File.separator;
			
			while ( e.hasMoreElements() )
			{
				ZipEntry entry = e.nextElement();
				String strFName = strTargetFolder + "/" + entry.getName() ;
				File f = new File ( strFName );
				// Skip entries that would land outside the target folder
				if ( !f.getCanonicalPath().startsWith( strTargetPath ) )
				{
					continue;
				}
				if ( entry.isDirectory() )
				{
					f.mkdirs(); 
					continue;
				}
				// The parent folders are created first because an archive can list a file without
				// a separate entry for its directory.
				String _path = f.getParent();
				_path += "/";
				File _file = new File( _path);
				_file.mkdirs();
					
				try ( InputStream is = zip.getInputStream(entry);
						FileOutputStream fos = new FileOutputStream( strFName ) )
				{
					byte[] buffer = new byte[1024];
					int len = 0;
					while( (len=is.read(buffer)) > 0 )
					{
						fos.write( buffer , 0 , len );
					}
				}
			}
		}
		catch ( ZipException e )
		{
			e.printStackTrace() ;
		}
		catch ( IOException e )
		{
			e.printStackTrace() ;
		}
	}
}
