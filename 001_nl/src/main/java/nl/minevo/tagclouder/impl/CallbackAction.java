/*
 * Icon-only Swing action. The icon is loaded as a classpath resource relative to TagClouderApp,
 * and each action event is forwarded to a ClickHandler callback.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import nl.minevo.tagclouder.TagClouderApp;

final class CallbackAction extends AbstractAction {

	private final ClickHandler callback;

	public CallbackAction(String aIcon, ClickHandler aRunnable) {
		super(null, new ImageIcon(TagClouderApp.class.getResource(aIcon)));
		callback = aRunnable;
	}

	public final void actionPerformed(ActionEvent aE) {
		callback.run();
	}

}
