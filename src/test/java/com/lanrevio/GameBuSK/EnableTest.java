package com.lanrevio.GameBuSK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.njol.skript.Skript;
import ch.njol.skript.classes.Changer.ChangeMode;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.util.SimpleLiteral;
import ch.njol.skript.registrations.Classes;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnableTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Logger logger = Logger.getLogger("GameBuSK");
	private final List<String> log = new ArrayList<>();
	/**
	 * Only the raw message text is kept; level and parameters are dropped, so the assertions
	 * compare exact strings.
	 */
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			log.add(record.getMessage());
		}
		public void flush() {
		}
		public void close() {
		}
	};
	private Server server;

	@Before
	public void listen() {
		logger.addHandler(handler);
	}

	@After
	public void stop() {
		// The field is null when a test has already stopped its server itself, which keeps
		// onDisable from running twice.
		if (server != null) {
			server.stop();
		}
		logger.removeHandler(handler);
	}

	@Test
	public void enableWritesConfigRegistersSyntaxAndDisableSaysGoodbye() throws Throwable {
		server = Host.start(folder.getRoot());
		String config = new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/GameBuSK/config.yml").toPath()));
		// The default config must hold every switch turned off, plus the name of the JVM's
		// operating system taken from the os.name property.
		for (String line : new String[] {"Chrome: false", "Firefox: false", "Linux: false", "debug: false", "operating system: " + System.getProperty("os.name")}) {
			assertTrue(config, config.contains(line));
		}
		for (String type : new String[] {"browser", "browsertype", "element", "searchtype", "keytype"}) {
			assertNotNull(type, Classes.getClassInfo(type));
		}
		// A LinkedHashMap keeps failures in the listed order. Each pattern maps to the simple name
		// of the class registered under it, and getSyntax gives the class of the last registration
		// for that exact pattern.
		Map<String, String> syntax = new LinkedHashMap<>();
		syntax.put("[gamebuster's] [fixed] yaw of %location%", "ExprYaw");
		syntax.put("%location%'s [fixed] yaw", "ExprYaw");
		syntax.put("[gamebuster's] [fixed] pitch of %location%", "ExprPitch");
		syntax.put("%location%'s [fixed] pitch", "ExprPitch");
		syntax.put("browser named %string%", "ExprGetBrowser");
		syntax.put("all browsers", "ExprGetAllWindows");
		syntax.put("type of %browser%", "ExprBrowserType");
		syntax.put("%browser%'s type", "ExprBrowserType");
		syntax.put("element found (by|using) %searchtype% [with parameter] %string% in %browser%", "ExprGetElement");
		syntax.put("%keytype% [key]", "ExprKey");
		syntax.put("(go to|open) [url] %string% in %browser%", "EffGoToURL");
		syntax.put("set %browser%'s url to %string%", "EffGoToURL");
		syntax.put("open new tab in %browser%", "EffNewTab");
		syntax.put("close browser %browser%", "EffCloseBrowser");
		syntax.put("open %browsertype% [browser] named %string%", "EffOpenBrowser");
		syntax.put("click %element%", "EffClickElement");
		syntax.put("send [key[s]] %string% to %element%", "EffTypeToElement");
		syntax.put("%browsertype% (is|are) browsertype", "CondIsBrowser");
		for (Map.Entry<String, String> entry : syntax.entrySet()) {
			assertEquals(entry.getKey(), entry.getValue(), Skript.getSyntax(entry.getKey()).getSimpleName());
		}
		assertEquals("Do not take life too seriously. You will never get out of it alive.", log.get(log.size() - 1));

		server.stop();
		server = null;
		// The disable message is one of two texts, and either is accepted.
		assertTrue(log.get(log.size() - 1), Arrays.asList("NO GOD! NO GOD PLEASE NO, NOO NOOO.... NOOOOOOOOOOOOOOOOOOOO!", "Y u do dis 3:").contains(log.get(log.size() - 1)));
	}

	@Test
	public void debugLinesOnlyWhenConfigAsks() throws Throwable {
		server = Host.start(folder.getRoot());
		String printed = Host.out(() -> assertNull(Host.expr("browser named %string%", new SimpleLiteral<>("none")).getSingle(Host.EVENT)));
		assertFalse(printed, printed.contains("[GameBuSK Debug]"));
		server.stop();

		File config = new File(folder.getRoot(), "plugins/GameBuSK/config.yml");
		// Debug is switched on by editing the written config and restarting, so the setting is
		// read again on enable.
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath())).replace("debug: false", "debug: true").getBytes());
		server = Host.start(folder.getRoot());
		printed = Host.out(() -> Host.expr("browser named %string%", new SimpleLiteral<>("none")).getSingle(Host.EVENT));
		// With debug on, the same lookup of a missing browser prints a debug line ending in "{}".
		assertTrue(printed, printed.contains("[GameBuSK Debug]: {}"));
	}

	@Test
	public void yawWrapsAndPitchStaysInRange() throws Throwable {
		server = Host.start(folder.getRoot());
		Location location = new Location();
		Expression<?> yaw = Host.expr("%location%'s [fixed] yaw", new SimpleLiteral<>(location));
		Expression<?> pitch = Host.expr("[gamebuster's] [fixed] pitch of %location%", new SimpleLiteral<>(location));

		// Yaw wraps modulo 360: setting 370 gives 10; removing 20 gives -10, stored as 350; adding
		// 5 gives 355.
		yaw.change(Host.EVENT, new Object[] {370}, ChangeMode.SET);
		assertEquals(10f, yaw.getSingle(Host.EVENT));
		yaw.change(Host.EVENT, new Object[] {20}, ChangeMode.REMOVE);
		assertEquals(350f, location.getYaw(), 0);
		yaw.change(Host.EVENT, new Object[] {5}, ChangeMode.ADD);
		assertEquals(355f, location.getYaw(), 0);
		// RESET takes a null delta and puts yaw back to 0.
		yaw.change(Host.EVENT, null, ChangeMode.RESET);
		assertEquals(0f, location.getYaw(), 0);

		// Pitch is clamped to ±89.99 rather than wrapped: setting 100 gives 89.99, and adding -120
		// gives -30.01, checked with a small tolerance for float rounding.
		pitch.change(Host.EVENT, new Object[] {100}, ChangeMode.SET);
		assertEquals(89.99f, pitch.getSingle(Host.EVENT));
		pitch.change(Host.EVENT, new Object[] {-120}, ChangeMode.ADD);
		assertEquals(-30.01f, location.getPitch(), 0.001);
		// Removing 70 from -30.01 gives -100.01, which is clamped to the lower bound -89.99.
		pitch.change(Host.EVENT, new Object[] {70}, ChangeMode.REMOVE);
		assertEquals(-89.99f, location.getPitch(), 0);
		// Exactly 90 is still out of range and is stored as 89.99.
		pitch.change(Host.EVENT, new Object[] {90}, ChangeMode.SET);
		assertEquals(89.99f, location.getPitch(), 0);
		pitch.change(Host.EVENT, null, ChangeMode.RESET);
		assertEquals(0f, location.getPitch(), 0);
	}

	@Test
	public void typeParsersReadUsersWords() throws Throwable {
		server = Host.start(folder.getRoot());
		// The parsers accept multi-word forms; "phantom js" gives GHOST, and unknown words such as
		// "opera" or "colour" give null.
		assertEquals("CHROME", String.valueOf(Classes.parse("google chrome", "browsertype")));
		assertEquals("GHOST", String.valueOf(Classes.parse("phantom js", "browsertype")));
		assertEquals("LINK_TEXT", String.valueOf(Classes.parse("link text", "searchtype")));
		assertEquals("CSS_SELECTOR", String.valueOf(Classes.parse("css selector", "searchtype")));
		assertNull(Classes.parse("opera", "browsertype"));
		assertNull(Classes.parse("colour", "searchtype"));
	}
}
