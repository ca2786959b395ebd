package com.gallalor.Invitation.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Checks the files under filesDir/res/ against the asset ResourcesList.df and copies files into
 * place.
 */
public class ResourceManager 
{
	/**********************
	 * Member
	 *********************/
	private String m_sResourcesFolder 			= "";
	private Context m_Context 					= null;
	
	/**********************
	 * Constructor
	 *********************/
	public ResourceManager(Context context)
	{
		m_Context = context;
		
		// The path already ends in "/", so callers that add another "/" get a doubled separator,
		// which File collapses.
		m_sResourcesFolder = m_Context.getFilesDir().getAbsolutePath() + "/res/";		
		Log.i("DIR", "Resources Folder : " + m_sResourcesFolder);
	}		
	
		
	/**
	 * 리소스 파일명을 배열에 저장한다.
	 */
	public String[] getResourceNames()
	{
		String sFileData = "";
		try
		{
			InputStream is		= m_Context.getAssets().open("ResourcesList.df");
			sFileData			= getInputStreamToString(is);	
		}
		catch (IOException e) 
		{				
			e.printStackTrace();
		}
		
		// Lines are split on CRLF only, so a list saved with bare LF endings reads as a single
		// entry.
		String[] sListFileNames = sFileData.split("\r\n");
		
		String[] returnValues	= new String[sListFileNames.length];
		for ( int i = 0;  i < sListFileNames.length; i ++)
		{
			returnValues[i] = sListFileNames[i];
		}
		
		return returnValues;
	}
	
	/**
	 * 리소스 리스트의 모든 파일이 리소스 폴더에 충분한 크기로 존재하는지 확인한다.
	 */
	public boolean isResouecesOnFolder()
	{
		File fResourcesFolder	= new File(m_sResourcesFolder);
		String[] sResourceFileNames = fResourcesFolder.list();
		
		// 리소르 파일이 존재한다면 HasMap에 파일명을 키로 저장한다.
		// 빠른 분석을 위해...
		HashMap<String, Integer>  hashMap = new HashMap<String, Integer>();
		// list() returns null when the folder does not exist. The map then stays empty and the
		// first entry fails.
		if ( sResourceFileNames != null )
		{
			for ( int i=0 ; i < sResourceFileNames.length; i ++)
				hashMap.put(sResourceFileNames[i], 1);		
		}
		
		
		// Assets 에 리소스 리스트 파일을 읽어 들인다.		
		String sFileData = "";
		try
		{
			InputStream is		= m_Context.getAssets().open("ResourcesList.df");
			sFileData			= getInputStreamToString(is);	
		}
		catch (IOException e) 
		{				
			e.printStackTrace();
			return false;
		}
		
	
		// 리소스 데이터를 분석해서 ,파일의 종류와 파일사이즈 
		String[] sListFileNames = sFileData.split("\r\n");
		boolean bReturn = true;
		for( int i = 0 ; i  < sListFileNames.length; i++)
		{
			// Each line must have the form name&&size, with size parsed as a long.
			String[] sNameAndSize = sListFileNames[i].split("&&");
			Integer integer = hashMap.get(sNameAndSize[0]);	
			
			// 리소스의 존재 여부를 판다.		
			if( null ==integer || 0 == integer)
			{
				// 해당 리소스의 파일이름이 트로스트 리스트와 비교하여 존재하지 않는다면 다운로드 받아야 한다.
				bReturn = false;
				break;
			}
			else
			{
				// 지정된 파일의 존재확인
				File file = new File( m_sResourcesFolder + "/" +sNameAndSize[0]);			
				Long lFileSize = file.length();
				if( Long.parseLong(sNameAndSize[1])>lFileSize)
				{
					// 리소스의 이름은 같지만 파일사이즈값이 지정된 사이즈와 다르다. 다른 파일명일 가능성이 높다.
					bReturn = false;
					break;				
				}				
			}
		}
		return bReturn;
	}
	
	
	
	
	/**
	 *  지정된 경로에 지정된 파일 명으로 파일을 복사한다.
	 */	
	public void copy(String location, String file, Activity activity) 
	{
		// An existing target is never overwritten. location is joined directly to file, so it must
		// end with a separator, as in "/x/" + "a.dat".
		boolean exists = (new File(location + file)).exists();  
		if(!exists)
		{
			File f = new File(location);
			f.mkdirs();
		

			InputStream myInput = null;
			try
			{
				// The same name is used for the asset and for the copied file.
				myInput = activity.getAssets().open(file);
			}
			catch (IOException e)
			{
				Log.e("copy", "getAssets Failed");
				return;
			}

			FileOutputStream myOutput = null;
			try
			{
				myOutput = new FileOutputStream(location + file,false);
			}
			catch (FileNotFoundException e)
			{
				Log.e("copy", "FileOutputStream Failed");
				try
				{
					myInput.close();
				}
				catch (IOException e1)
				{
					Log.e("copy", "Input close Failed");
				}
				return;
			}

			// Transfer bytes from in to out
			byte[] buffer = new byte[1024];
			int length;
			
			try
			{
				while ((length = myInput.read(buffer)) > 0)
				{
					myOutput.write(buffer, 0, length);
				}
			}
			catch (IOException e)
			{
				Log.e("copy", "Write Failed");
			}

			try
			{
				myOutput.flush();
			}
			catch (IOException e)
			{
				Log.e("copy", "Output flush Failed");
			}

			try
			{
				myOutput.close();
			}
			catch (IOException e)
			{
				Log.e("copy", "Output close Failed");
			}

			try
			{
				myInput.close();
			}
			catch (IOException e)
			{
				Log.e("copy", "Input flush Failed");
			}
		}
	}

	
	
	
	/**
	 * 지정된 경로에서 파일을 지정된 파일이름과 위치로 복사를 수행한다.
	 * @param inFileName		복사할 파일이름
	 * @param outFileName		저장할 파일이름
	 */	
	public void fileCopy(String inFileName, String outFileName)
	{		
        // Copies one byte per call and replaces outFileName. Failures are only printed.
        try (FileInputStream fis = new FileInputStream(inFileName);
        		FileOutputStream fos = new FileOutputStream(outFileName))
        {
        	int data = 0;
        	while((data = fis.read()) != -1)
        	{
        		fos.write(data);
        	}
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
	
	/**
	 *  에셋의 파일을 읽어서 스트링값에 저장한다.
	 * @param stream	읽어 들일 스트림
	 * @return			읽은 문자열, 실패 시 빈 문자열
	 */
	private String getInputStreamToString(InputStream stream)
	{
		String returnValue = "";
		try
	    {
			// Reads only as many bytes as available() reports, in a single read, and decodes them
			// with the platform default charset.
			int size = stream.available();
			byte[] buffer = new byte[size];
			stream.read(buffer);
			stream.close();
			returnValue = new String(buffer);
	        
		}
		catch (IOException e)
		{
	        e.printStackTrace();
	    }
		return returnValue;
	}	
	

	/**
	 * 데이터폴더에 저장된 파일의 리스트값을 로그상에 보여준다.
	 */
	public void showResourcesLog()
	{
		File fResourcesFolder	= new File(m_sResourcesFolder);
		String[] sResourceFileNames = fResourcesFolder.list();
		// Nothing is logged when the folder does not exist.
		if (sResourceFileNames == null)
		{
			return;
		}

		
		for(int i=0;i<sResourceFileNames.length;i++) 
		{ 
			Log.v("LOG", sResourceFileNames[i]); 
		}	

	}
}
