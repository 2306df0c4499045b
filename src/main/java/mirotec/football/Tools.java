/*
 * Builds a one-line HTML page whose body onload handler sets window.location.href to the given
 * URL, then writes it to a fixed file path, replacing any earlier content.
 */
package mirotec.football;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class Tools {
	// Writes a page that redirects to destinationURL when loaded
	public void buildHTML(String destinationURL) { 
		File HTMLfile = new File("/sdcard/htmltemp.html");
		String HTML = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html><body onload=\"window.location.href="; 
			// Single quotes are used here because the onload attribute value is already delimited
			// by double quotes.
			HTML += "'" + destinationURL + "'";
		HTML += "\"></body></html>"; 
		try {
			FileUtils.writeStringToFile(HTMLfile, HTML); 
		} catch (IOException e) { 
			System.out.println ("Error writing to HTML file");
			e.printStackTrace();
		}
	}
}
