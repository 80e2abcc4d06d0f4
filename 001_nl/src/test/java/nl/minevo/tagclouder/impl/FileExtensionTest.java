/*
 * Tests the file name helpers: taking a file's extension, and checking a suffix against the image
 * formats ImageIO can write.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class FileExtensionTest {

	@Test
	void theExtensionIsTheTextAfterTheLastDotIfAny() {
		// Only the file's own name counts, so a dot in a directory name is ignored, and a name
		// that starts or ends with its only dot has an empty extension.
		assertEquals("png", ToggleSetting.fileExtension(new File("dir.d/cloud.png")));
		assertEquals("gz", ToggleSetting.fileExtension(new File("a.tar.gz")));
		assertEquals("", ToggleSetting.fileExtension(new File("dir.d/cloud")));
		assertEquals("", ToggleSetting.fileExtension(new File(".hidden")));
		assertEquals("", ToggleSetting.fileExtension(new File("cloud.")));
	}

	@Test
	void imageSuffixesAreCheckedAgainstImageIoIgnoringCase() {
		// The check ignores case, so upper-case PNG is accepted.
		assertDoesNotThrow(() -> ToggleSetting.checkWriterSuffix("PNG"));
		// gexf is not an image writer suffix, and the refusal message lists the supported ones,
		// png among them.
		IOException refused = assertThrows(IOException.class, () -> ToggleSetting.checkWriterSuffix("gexf"));
		assertEquals(true, refused.getMessage().contains("png"));
	}
}
