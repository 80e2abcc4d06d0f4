package nl.minevo.tagclouder.impl;

import java.awt.Desktop;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Connects methods of the application object to the application menu's Quit and About entries
 * through java.awt.Desktop. The handler methods take no arguments.
 */
public final class OsxAdapter {

	private OsxAdapter() {
	}

	/**
	 * The quit goes ahead only when the handler returns true; otherwise it is cancelled.
	 */
	public static void setQuitHandler(final Object target, final Method handler) {
		Desktop.getDesktop().setQuitHandler((event, response) -> {
			if (Boolean.TRUE.equals(invoke(target, handler)))
				response.performQuit();
			else
				response.cancelQuit();
		});
	}

	public static void setAboutHandler(final Object target, final Method handler) {
		Desktop.getDesktop().setAboutHandler(event -> invoke(target, handler));
	}

	private static Object invoke(final Object target, final Method handler) {
		try {
			return handler.invoke(target);
		} catch (IllegalAccessException | InvocationTargetException e) {
			throw new IllegalStateException("Handler " + handler.getName() + " failed", e);
		}
	}
}
