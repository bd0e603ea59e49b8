package com.lanrevio.GameBuSK;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.util.SimpleLiteral;

import host.DownloadHost;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Server;

/** The start: the stand-in server loads target/server/plugins/GameBuSK.jar, then plays this script's part.
 * Arguments: a URL, a search type, its parameter, and the text to type.
 * <pre>
 * open chrome browser named "example"
 * go to URL in browser named "example"
 * set {_e} to element found by SEARCHTYPE with parameter PARAMETER in browser named "example"
 * send TEXT to {_e}
 * send enter key to {_e}
 * print {_e}, type of browser named "example" and all browsers
 * open new tab in browser named "example"
 * close browser browser named "example"
 * </pre> */
public class Example {

	public static void main(String[] args) throws Throwable {
		// The path is relative, so the program must run from the project root after the jar is
		// built.
		File folder = new File("target/server");
		// Must come before the server starts, since enabling may download the driver; the
		// downloads folder must hold the driver zip.
		DownloadHost.install(new File(folder, "downloads"));
		Server server = Host.start(folder);
		Expression<?> searchType = Host.literal(args[1], "searchtype");
		// An unknown search type word gives no literal, so the program stops before any browser
		// opens.
		if (searchType == null) {
			System.out.println(args[1] + " is not a search type");
			server.stop();
			return;
		}
		// Built before the browser exists; it looks the name up each time it is evaluated.
		Expression<?> browser = Host.expr("browser named %string%", new SimpleLiteral<>("example"));
		Host.run("open %browsertype% [browser] named %string%", Host.literal("chrome", "browsertype"), new SimpleLiteral<>("example"));
		Host.run("(go to|open) [url] %string% in %browser%", new SimpleLiteral<>(args[0]), browser);
		// The element is found once and wrapped, so both sends reach the same element instead of
		// searching again.
		Expression<?> element = new SimpleLiteral<>(Host.expr("element found (by|using) %searchtype% [with parameter] %string% in %browser%",
				searchType, new SimpleLiteral<>(args[2]), browser).getSingle(Host.EVENT));
		Host.run("send [key[s]] %string% to %element%", new SimpleLiteral<>(args[3]), element);
		Host.run("send [key[s]] %string% to %element%", Host.expr("%keytype% [key]", Host.literal("enter", "keytype")), element);
		System.out.println("element: " + element);
		System.out.println("type: " + Host.expr("type of %browser%", browser).getSingle(Host.EVENT));
		System.out.println("all browsers: " + Arrays.toString(Host.expr("all browsers").getArray(Host.EVENT)));
		Host.run("open new tab in %browser%", browser);
		Host.run("close browser %browser%", browser);
		server.stop();
	}
}
