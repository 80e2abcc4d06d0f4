package nl.minevo.tagclouder.impl;

import javax.swing.JCheckBox;
import javax.swing.JSpinner;

/**
 * This class builds a set of style options that can be added to a form.
 */
public final class StyleOptionsBuilder
{
    /**
     * Builds form rows that edit one TextStyle. Every edit updates the style and then clears the
     * view's tag sizes.
     */
    public final CloudView view;
    public final TextStyle style;
    private final boolean sizeRange;

    /**
     * @param sizeRange True to offer a min and max size, false for a single font size.
     */
    public StyleOptionsBuilder(CloudView panel, TextStyle style, boolean sizeRange)
    {
        this.view = panel;
        this.style = style;
        this.sizeRange = sizeRange;
    }

    /**
     * Adds rows in this order: Color, Bold, Italic, Font, then one or two size rows.
     */
    public final void build(FormBuilder formy)
    {
        // Color panel displays the current style's color swatch
        ColorListener action = new ColorListener(this);
        formy.addRow("Color", new ColorSwatch(style.getColor(), "text", action));

        JCheckBox boldButton = new JCheckBox();
        boldButton.addActionListener(new BoldListener(this));
        boldButton.setSelected(style.isBold());
        formy.addRow("Bold", boldButton);

        JCheckBox italicButton = new JCheckBox();
        italicButton.addActionListener(new ItalicListener(this));
        italicButton.setSelected(style.isItalic());
        formy.addRow("Italic", italicButton);

        FontComboBox fontMenu = new FontComboBox(style.getFamilyName(), new FontContext(this));
        formy.addRow("Font", fontMenu);

        JSpinner fontSizeSpinner = new NumberSpinner(style.getSize());
        String fontSizeLabel = sizeRange ? "Min Size" : "Font Size";
        formy.addRow(fontSizeLabel, fontSizeSpinner);

        if (sizeRange)
        {
            // In range mode a second spinner sets the style's maximum size.
            JSpinner fontMaxSizeSpinner = new NumberSpinner(style.getMaxSize());
            formy.addRow("Max Size", fontMaxSizeSpinner);

            // One listener on both spinners, so it can tell which one moved when clamping.
            SizeRangeListener sizeRange = new SizeRangeListener(this, fontSizeSpinner, fontMaxSizeSpinner);
            fontSizeSpinner.addChangeListener(sizeRange);
            fontMaxSizeSpinner.addChangeListener(sizeRange);
        }
        else
            fontSizeSpinner.addChangeListener(new FontSizeListener(this));
    }
}
