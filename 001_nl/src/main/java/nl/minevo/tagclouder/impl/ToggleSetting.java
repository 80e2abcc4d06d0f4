/*
 * Holds a boolean setting with its recalc mode. It also has static file helpers: extension
 * extraction, an image writer suffix check and delimiter detection for the table loader.
 */
package nl.minevo.tagclouder.impl;

import com.google.common.base.Joiner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class ToggleSetting {

	public final RecalcMode recalcMode;
	public boolean enabled;

	public ToggleSetting(RecalcMode recalcMode, boolean enabled) {
		this.recalcMode = recalcMode;
		this.enabled = enabled;
	}

	public final Object select(Object trueValue, Object falseValue) {
		return enabled ? trueValue : falseValue;
	}

	public static String fileExtension(File file) {
		String name = file.getName();
		int lastDot = name.lastIndexOf('.');
		String extension;
		// No dot, a leading dot as in ".profile", or a trailing dot gives an empty extension,
		// while "tags.csv" gives "csv".
		if (lastDot <= 0 || lastDot == name.length() - 1) {
			extension = "";
		} else {
			extension = name.substring(lastDot + 1);
		}
		return extension;
	}

	public static void checkWriterSuffix(String suffix) throws IOException {
		// Case is ignored, so "PNG" passes when a writer lists "png".
		for (String supportedSuffix : ImageIO.getWriterFileSuffixes()) {
			if (supportedSuffix.equalsIgnoreCase(suffix)) {
				return;
			}
		}
		throw new IOException("File suffix: " + suffix +
				" not supported. Suffixes supported on your system: " +
				Joiner.on(", ").join(ImageIO.getWriterFileSuffixes()));
	}

	public static char detectDelimiter(File file) throws IOException {
		//Very simple way of doing this - read the first non-empty line and pick whichever of comma or semicolon occurs more often
		String line;
		BufferedReader br = new BufferedReader(new FileReader(file));
		try {
			// Only zero-length lines are skipped, so a line of only spaces is taken as the line to
			// inspect.
			while ((line = br.readLine()) != null && line.length() <= 0) {
				//Skip blank lines
			}
		} finally {
			br.close();
		}
		// An empty file, or one with only blank lines, defaults to semicolon.
		if (line == null) {
			return ';';
		}
		int countC = 0;
		int countS = 0;
		for (char c : line.toCharArray()) {
			switch (c) {
				case ',':
					countC++;
					break;
				case ';':
					countS++;
					break;
			}
		}
		// Ties, including a line with neither character, pick semicolon. "a,b;c,d" has two commas
		// to one semicolon and gives comma.
		return countC > countS ? ',' : ';';
	}

}
