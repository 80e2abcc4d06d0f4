/*
 * Tests writing the cloud to files through the panel's exporter, where the name's extension picks
 * the format: GEXF graph XML, raster images such as PNG and JPEG, and PDF when no extension is
 * given. Each test has a fresh window with the sample cloud and its own temporary directory.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ExportTest {

	private final CloudPanel panel = Ui.window();

	@TempDir
	Path dir;

	private File export(String name) throws IOException {
		// Returns the file actually written, which differs from the one requested when the name
		// lacks an extension.
		return panel.exporter.export(dir.resolve(name).toFile(), panel.view, panel.cloud);
	}

	@Test
	void gexfHoldsTheItemsWithTheirActiveValuesAndTheVisibleLinks() throws Exception {
		Ui.paint(panel.view);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document doc = factory.newDocumentBuilder().parse(export("cloud.gexf"));
		// The prefix only resolves to a namespace because the factory is namespace aware; it must
		// be the XML Schema instance namespace.
		assertEquals("http://www.w3.org/2001/XMLSchema-instance",
				doc.getDocumentElement().getAttributeNode("xsi:schemaLocation").getNamespaceURI());

		NodeList nodes = doc.getElementsByTagName("node");
		// There are three nodes in the cloud's node order, one declared attribute for the single
		// active category, and exactly one attvalue per node holding that node's value in that
		// category.
		assertEquals(3, nodes.getLength());
		Element attribute = (Element) doc.getElementsByTagName("attribute").item(0);
		assertEquals(1, doc.getElementsByTagName("attribute").getLength());
		String active = attribute.getAttribute("title");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element node = (Element) nodes.item(i);
			Item item = ((ItemView) panel.cloud.nodes.get(i)).item;
			assertEquals(item.name, node.getAttribute("label"));
			Element value = (Element) node.getElementsByTagName("attvalue").item(0);
			assertEquals(1, node.getElementsByTagName("attvalue").getLength());
			assertEquals(item.values.stream().filter(v -> v.category.name.equals(active)).findFirst().get().text, value.getAttribute("value"));
		}
		NodeList edges = doc.getElementsByTagName("edge");
		// Exactly one visible link is written, with weight 1.
		assertEquals(1, edges.getLength());
		assertEquals("1", ((Element) edges.item(0)).getAttribute("weight"));
	}

	@Test
	void gexfIsWrittenInTheUtf8ThatItDeclares() throws Exception {
		// The CSV is written in the platform's default charset, yet the export must declare UTF-8
		// and the accented name must read back unchanged.
		panel.loadFile(Files.writeString(dir.resolve("t.csv"), "name,a\nCaf\u00e9,x\nB,x\n", Charset.defaultCharset()).toFile());
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(export("cloud.gexf"));
		assertEquals("UTF-8", doc.getXmlEncoding());
		assertEquals("Caf\u00e9", ((Element) doc.getElementsByTagName("node").item(0)).getAttribute("label"));
	}

	@Test
	void imagesAreThePanelTimesTheZoomWithWhiteTransparentInPng() throws Exception {
		// 15 tenths is a scale of 1.5, so a view 400 px wide would give a 600 px wide image.
		panel.view.zoom = 15;
		BufferedImage png = ImageIO.read(export("cloud.png"));
		assertEquals(Math.round(panel.view.getWidth() * 1.5f), png.getWidth());
		assertEquals(Math.round(panel.view.getHeight() * 1.5f), png.getHeight());
		// Alpha is the top byte of the ARGB pixel: 0 means the PNG corner is transparent, while
		// JPEG has no alpha channel and reads back as 0xff, fully opaque.
		assertEquals(0, png.getRGB(0, 0) >>> 24);
		assertEquals(0xff, ImageIO.read(export("cloud.jpg")).getRGB(0, 0) >>> 24);
	}

	@Test
	void aNameWithoutExtensionBecomesAPdfAndAnUnknownOneIsRefused() throws Exception {
		// A name with no extension gets .pdf added, and the returned file is that new one; an
		// unknown extension is refused with an IOException that names the suffix.
		File written = export("cloud");
		assertEquals(dir.resolve("cloud.pdf").toFile(), written);
		assertTrue(Ui.isPdf(written));
		IOException refused = assertThrows(IOException.class, () -> export("cloud.xyz"));
		assertTrue(refused.getMessage().startsWith("File suffix: xyz not supported"));
	}
}
