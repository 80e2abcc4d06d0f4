package nl.minevo.tagclouder.impl;

import com.google.common.collect.Maps;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Writes the current cloud as a PDF, a GEXF graph or an ImageIO image, chosen by the file
 * extension.
 */
public final class GraphExporter
{
    /**
     * Export the graph to a pdf file, a gexf file or any image format supported by javax.imageio.ImageIO.
     * @param file The file to write to. Without an extension, ".pdf" is appended.
     * @param panel The panel to export. provides information about the size and zoom-level.
     * @param graph The graph written to gexf files.
     * @throws IOException Thrown by various writers indicating problems with the destination-file or the panel.
     * @return The file that was eventually written. Its name differs from the given one when ".pdf" was appended.
     */
    public final File export(File file, CloudView panel, GraphLayout graph) throws IOException
    {
    	File toFile = file;
        // An empty suffix means no extension, so ".pdf" is added. For example, "cloud" becomes
        // "cloud.pdf", and "Cloud.PNG" is handled as "png".
        String fileSuffix = ToggleSetting.fileExtension(toFile);
        if (fileSuffix.isEmpty()) {
			toFile = new File(toFile.getAbsolutePath() + ".pdf");
        }
        fileSuffix = ToggleSetting.fileExtension(toFile).toLowerCase();

        if (fileSuffix.equals("pdf"))
        {
        	// The page is the panel's unzoomed size, so the zoom does not affect PDF output.
        	Document pdfDoc = new Document(new Rectangle(panel.getWidth(), panel.getHeight()));
            PdfWriter writer = null;
            FileOutputStream out = new FileOutputStream(toFile);
			try {
				// DocumentException is wrapped so callers only deal with IOException.
				writer = PdfWriter.getInstance(pdfDoc, out);
			} catch (DocumentException e) {
				out.close();
				throw new IOException(e);
			}
            pdfDoc.open();
            PdfContentByte cb = writer.getDirectContent();
            Graphics2D g = cb.createGraphics(panel.getWidth(), panel.getHeight());
            try {
                panel.paint(g);
            } finally {
                // The graphics is disposed before the document is closed, so its drawing is
                // written into the page first. Closing the document closes the file.
                g.dispose();
                pdfDoc.close();
            }
        }
        else if (fileSuffix.equals("gexf"))
        {
        	BufferedWriter writer = new BufferedWriter(new FileWriter(toFile, StandardCharsets.UTF_8));
        	try {
		        writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		        writer.write("<gexf xmlns=\"http://www.gexf.net/1.2draft\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-" +
		            "instance\" xsi:schemaLocation=\"http://www.gexf.net/1.2draft http://www.gexf.net/1.2draft/gexf.xsd\"" +
		            " version=\"1.2\">\n");
		        writer.write("<meta><creator>TagClouder</creator></meta>\n");
		        writer.write("<graph defaultedgetype=\"undirected\">\n");

		        // Output atributes that we want
		        // Index maps link the categories and the items to their ids in the file:
		        Map attribuut = writeAttributes(graph, writer);
		        // Nodes must be written before edges, because edges look up their endpoints in nodeId.
		        Map nodeId = writeNodes(graph.nodes, attribuut, writer);
		        writeEdges(graph.associations, writer, nodeId);
		        writer.write("</graph>\n");
		        writer.write("</gexf>\n");
        	} finally {
		        writer.close();
        	}
        }
        else
        {
            // Write an image.
        	ToggleSetting.checkWriterSuffix(fileSuffix);
            // The image is the panel size times the zoom, rounded. For example, 800x600 at zoom
            // 1.5 gives 1200x900.
            float zoom = panel.getZoom();
            int width = Math.round(panel.getWidth() * zoom);
            int height = Math.round(panel.getHeight() * zoom);
            // Indexed 8-bit image: every colour drawn is mapped onto its built-in palette.
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED);
            Graphics g = image.getGraphics();
            g.setColor(Color.WHITE);
            // The white fill runs before the palette swap, so pixel (0,0) holds white's index,
            // which becomes transparent below.
            g.fillRect(0, 0, image.getWidth(), image.getHeight());

            boolean indexedConversion = fileSuffix.equals("gif") || fileSuffix.equals("png");

            // Make the background colour (the pixel at 0,0) transparent in gif and png files
            if (indexedConversion) {
                ColorModel cm = image.getColorModel();
                if (cm instanceof IndexColorModel)
                {
                    IndexColorModel icm = (IndexColorModel)cm;
                    WritableRaster raster = image.getRaster();
                    int pixel = raster.getSample(0, 0, 0);
                    int size = icm.getMapSize();
                    byte[] reds = new byte[size];
                    byte[] greens = new byte[size];
                    byte[] blues = new byte[size];
                    icm.getReds(reds);
                    icm.getGreens(greens);
                    icm.getBlues(blues);
                    // Same palette with the background index made transparent. The new image
                    // shares the raster, so pixels already written stay. Every white pixel, not
                    // only the background, becomes transparent.
                    IndexColorModel icm2 = new IndexColorModel(8, size, reds, greens, blues, pixel);
                    image = new BufferedImage(icm2, raster, image.isAlphaPremultiplied(), null);
                }
            }

            // Drawing must use graphics from the current image, which may have been replaced
            // above.
            g.dispose();
            Graphics2D g2 = image.createGraphics();
            // The 20-unit margin scales with the zoom, e.g. 30 pixels at zoom 1.5.
            panel.drawCloud(g2, zoom, Math.round(20 * zoom), Math.round(20 * zoom));

            // The lower-cased suffix is passed as the ImageIO format name.
            ImageIO.write(image, fileSuffix, toFile);
            g2.dispose();
        }
        return toFile;
    }

	/**
	 * Declares one string attribute per active category. Returns a map from category to Integer
	 * id, numbered from 0 in set iteration order.
	 */
	private static Map writeAttributes(GraphLayout graph, BufferedWriter writer) throws IOException {
		Map attribuut = Maps.newHashMap();
		writer.write("\t<attributes class=\"node\">\n");
		int teller = 0;
		for (Category category : (Set<Category>) graph.graph.categories) {
			if (category.active) {
				String title = escapeXml(category.name);
				writer.write("\t\t<attribute id=\""+ teller + "\" type=\"string\" title=\"" + title + "\"/>\n");
				attribuut.put(category, teller++);
			}
		}
		writer.write("\t</attributes>\n");
		return attribuut;
	}

	/**
	 * Writes only visible associations, numbering them consecutively. Both endpoint items must be
	 * in nodeId, or unboxing the null lookup throws NullPointerException.
	 */
	private static void writeEdges(List associations, BufferedWriter writer, Map nodeId) throws IOException {
		writer.write("<edges>\n");
		int teller = 0;
		for (Association association : (List<Association>)associations) {
			if (association.visible) {
				int index0 = (int) nodeId.get(association.first.item);
				int index1 = (int) nodeId.get(association.second.item);
				writer.write("\t<edge id=\"" + teller + "\" source=\"" + index0 + "\" target=\"" + index1 + "\" weight=\"" + association.activeCount + "\"/>\n");
				teller++;
			}
		}
		writer.write("</edges>\n");
	}

	/**
	 * Node ids follow list position from 0. A node's values are written only for active
	 * categories. If two nodes share an item, the later id wins in the returned map.
	 */
	private static Map writeNodes(List nodes, Map attributen, BufferedWriter writer) throws IOException {
		Map nodeId =  Maps.newHashMap();
		writer.write("<nodes>\n");
		int teller = 0;

		for (ItemView node : (List<ItemView>) nodes) {
			writer.write("\t<node id=\"" + teller + "\" label=\"" + escapeXml(node.item.name) + "\">\n");
			writer.write("\t\t<attvalues>\n");
			for (Value value : (List<Value>) node.item.values) {
				Category category = value.category;
				if (category.active) {
					Integer i = (Integer) attributen.get(category);
					String text = escapeXml(value.text);
					writer.write("\t\t\t<attvalue for=\"" + i + "\" value=\"" + text + "\"/>\n");
				}
			}
			writer.write("\t\t</attvalues>\n");
			writer.write("\t</node>\n");
			nodeId.put(node.item, teller++);
		}
		writer.write("</nodes>\n");
		return nodeId;
	}
	/**
	 * Escapes text for a double-quoted XML attribute. & is replaced first so the entities produced
	 * are not escaped again, e.g. "a<b" gives "a&lt;b". Null text throws.
	 */
	private static String escapeXml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
