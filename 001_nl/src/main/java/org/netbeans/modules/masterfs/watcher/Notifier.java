/*
 * Abstract directory watch source: subclasses register directories and return a key for later
 * removal, deliver events as strings from nextEvent, and may override the empty stop.
 */
package org.netbeans.modules.masterfs.watcher;

import java.io.IOException;

abstract public class Notifier<KEY> {

    public abstract KEY addWatch(String directory) throws IOException;
    public abstract void removeWatch(KEY watch) throws IOException;
    public abstract String nextEvent() throws IOException, InterruptedException;

    protected void stop() throws IOException {
    }            
}
