/*
 * Integer spinners 4 to 50, setting-bound integers 1 to 1000 whose changes reach a listener with
 * the view, and floats 0.1 to 10.0 in 0.1 steps.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public final class NumberSpinner extends JSpinner {

    public NumberSpinner(int current) {
        super(new SpinnerNumberModel(current,
                4,
                50,
                1));
    }

    public NumberSpinner(CloudView cloudView, IntSetting setting) {
        // SpinnerNumberModel throws IllegalArgumentException if setting.count lies outside 1 to
        // 1000.
        super(new SpinnerNumberModel(setting.count,
                1,
                1000,
                1));
        addChangeListener(new SpinnerChangeListener(this, setting, cloudView));
    }

    public NumberSpinner(float value) {
        super(new SpinnerNumberModel(value,
                0.1,
                10.0,
                0.1));
    }
}
