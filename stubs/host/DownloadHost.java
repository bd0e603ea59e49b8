// Stand-in for the host that the Chrome driver is downloaded from, which can't be reached here: once installed,
// every https URL is answered with the file of the same name (the URL's last part) from a local folder, and a
// name that the folder doesn't hold fails as a missing file does.
package host;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class DownloadHost {

	/** Call once, before the server starts. */
	public static void install(final File folder) {
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL u) throws IOException {
				return new File(folder, new File(u.getPath()).getName()).toURI().toURL().openConnection();
			}
		});
	}
}
