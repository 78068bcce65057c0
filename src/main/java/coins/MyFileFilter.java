package coins;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
* Shows directories and the files whose names end in "." plus the extension.
*/
class MyFileFilter extends FileFilter
{
String extension, description;

	MyFileFilter(String extension, String description)
	{
		this.extension= extension;
		this.description= description;
	}

	public boolean accept(File f)
	{
		return f.isDirectory() || f.getName().endsWith("."+ extension);
	}

	public String getDescription()
	{
		return description;
	}
}
