/*
 * Main Swing panel: a sidebar, the cloud view, and a toolbar with open, save and center buttons
 * beside a zoom label. Each model, whether from a CSV file or a small built-in sample, goes
 * through showModel. That method builds category statistics, then a graph layout that it hands to
 * the view, then selects the stats in the sidebar. The cloud field keeps the current layout for
 * the save action. Zoom changes arrive through accept and update the label.
 */
package nl.minevo.tagclouder.impl;

import com.google.common.collect.Lists;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileNameExtensionFilter;

public final class CloudPanel extends JPanel implements FloatListener {

    private final JLabel zoomLabel = new JLabel();
    /**
     * Used by SaveAction to write the view and current layout to the chosen export file.
     */
    final GraphExporter exporter = new GraphExporter();
    final CloudView view = new CloudView(this);
    private final MainTabsPanel sidebar = new MainTabsPanel(view);
    /**
     * Accepts only .csv files; OpenAction shows it and passes the pick to loadFile.
     */
    final JFileChooser fileChooser;

    GraphLayout cloud;

    public CloudPanel() {
        super(new BorderLayout());
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(new FileNameExtensionFilter("CSV files","csv"));
        this.fileChooser = fileChooser;

        add(sidebar, BorderLayout.WEST);
        add(view, BorderLayout.CENTER);

        {
            JPanel panel = new JPanel(new BorderLayout());
            {
                JToolBar toolbar = new JToolBar("Tools");
                toolbar.setFloatable(false);
                toolbar.add(new IconButton("open.png", new OpenAction(this)));
                toolbar.add(new IconButton("save.png", new SaveAction(this)));
                toolbar.add(new IconButton("center.png", new CenterAction(this)));
                panel.add(toolbar, BorderLayout.WEST);
            }
            panel.add(zoomLabel, BorderLayout.EAST);

            add(panel, BorderLayout.NORTH);
        }


        // A fixed local CSV is loaded at startup if it exists; otherwise a sample of three items
        // over two categories is shown.
        File file = new File("/Users/demo/Documents/Projects/TagClouder/cloud-databases/games.csv");
        if (file.exists()) {
            loadFile(file);
        } else {
            Category colour = new Category("colour");
            Value red = new Value("red", colour);
            Value green = new Value("green", colour);

            Category size = new Category("size");
            Value big = new Value("big", size);
            Value small = new Value("small", size);

            // Each sample item has one value in every category, so every category occurs on some
            // item and the statistics lookups find counts for each.
            List<Item> tags = new ArrayList<Item>();
            tags.add(new Item("", "BigRed", Lists.newArrayList(red, big)));
            tags.add(new Item("", "SmallGreen", Lists.newArrayList(green, small)));
            tags.add(new Item("", "SmallRed", Lists.newArrayList(red, small)));

            showModel(new TagIndex(tags));
        }
    }

    private void showModel(TagIndex index) {
        CategoryStatsIndex stats = new CategoryStatsIndex(index);

        // The stats must be built first because the layout takes them as input.
        this.cloud = new GraphLayout(index, stats);
        view.setCloud(cloud);

        sidebar.dataPanel.select(stats);
    }

    /**
     * Unchecked failures while reading the file or building stats and layout are caught too, so
     * they show an error dialog and the previous model stays displayed.
     */
    void loadFile(File f) {
        try {
            showModel(new TagIndex(f));
        } catch (IOException ex) {
            showError("Error reading model from file", ex);
        } catch (RuntimeException ex) {
            showError("Error reading model from file", ex);
        }
    }

    final void showError(String title, Throwable ex) {
        ex.printStackTrace();
        JOptionPane.showMessageDialog(this,
                ex.getMessage(), title, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * A scale of 1.25 rounds to 125 and shows "Zoom: 125% "; anything that rounds to exactly 100
     * blanks the label.
     */
    @Override
    public void accept(float scale) {
        int percent = Math.round(scale * 100);
        zoomLabel.setText(percent != 100 ? "Zoom: " + percent + "% " : "");
    }

}
