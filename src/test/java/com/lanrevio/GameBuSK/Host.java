package com.lanrevio.GameBuSK;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.util.SimpleLiteral;
import ch.njol.skript.registrations.Classes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.junit.function.ThrowingRunnable;

/** The host's part, for the start and the tests: the stand-in server on a folder holding the built plug-in, and a
 * script's part, each line's syntax looked up by its registered pattern and given literals. */
class Host {

	/**
	 * One event object serves every line run from here.
	 */
	static final Event EVENT = new Event() {};

	static Server start(File folder) throws Exception {
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		// Copies the built jar each start, replacing an older copy, so a restart on the same
		// folder runs the current build.
		Files.copy(new File("target/GameBuSK.jar").toPath(), new File(plugins, "GameBuSK.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Constructing the server loads and enables every jar in plugins.
		return new Server(folder);
	}

	/** The words as a literal of the type registered under that name, or null where its parser knows none. */
	static Expression<?> literal(String words, String type) {
		Object value = Classes.parse(words, type);
		return value == null ? null : new SimpleLiteral<>(value);
	}

	static Expression<?> expr(String pattern, Expression<?>... exprs) throws ReflectiveOperationException {
		return Skript.create(pattern, exprs);
	}

	static void run(String pattern, Expression<?>... exprs) throws ReflectiveOperationException {
		Skript.<Effect>create(pattern, exprs).run(EVENT);
	}

	/** What the plug-in prints while this runs. */
	static String out(ThrowingRunnable script) throws Throwable {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The captured output collects what the plug-in prints.
		System.setOut(new PrintStream(printed, true));
		try {
			script.run();
		} finally {
			// Restored and echoed in finally, so the console keeps the output even when the script
			// throws.
			System.setOut(console);
			console.print(printed);
		}
		return printed.toString();
	}

	/** Closes every open browser, so that no driver outlives the run. */
	static void closeAll() throws ReflectiveOperationException {
		// Each open browser is closed by name through the plug-in's own syntax.
		for (Object name : expr("all browsers").getArray(EVENT)) {
			run("close browser %browser%", expr("browser named %string%", new SimpleLiteral<>(name)));
		}
	}
}
