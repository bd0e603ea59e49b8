package com.lanrevio.GameBuSK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.util.SimpleLiteral;
import ch.njol.skript.registrations.Classes;

import java.io.File;
import java.nio.file.Files;
import java.util.Collection;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BrowserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;

	@Before
	public void start() throws Exception {
		// The server folder sits inside the JUnit temporary folder, which is deleted after each
		// test together with any pages written by page().
		server = Host.start(folder.newFolder("server"));
	}

	@After
	public void stop() throws Exception {
		// Browsers are closed through the add-on's own close syntax while its plug-in is still
		// enabled; server.stop() then calls onDisable.
		Host.closeAll();
		server.stop();
	}

	/**
	 * Each call creates a new expression, and the assertions below rely on it giving null for a
	 * name with no open browser.
	 */
	private static Expression<?> browser(String name) throws ReflectiveOperationException {
		return Host.expr("browser named %string%", new SimpleLiteral<>(name));
	}

	private static Object find(String searchType, String parameter, Expression<?> browser) throws ReflectiveOperationException {
		return element(searchType, parameter, browser).getSingle(Host.EVENT);
	}

	private static Expression<?> element(String searchType, String parameter, Expression<?> browser) throws ReflectiveOperationException {
		// The search type goes through Host.literal, so a word the searchtype parser doesn't know
		// becomes a null argument rather than an error here.
		return Host.expr("element found (by|using) %searchtype% [with parameter] %string% in %browser%",
				Host.literal(searchType, "searchtype"), new SimpleLiteral<>(parameter), browser);
	}

	/**
	 * Pages are local files reached by a file: URI, so the browser needs no web server; the markup
	 * is plain ASCII, so the default charset of getBytes does not matter.
	 */
	private String page(String name, String html) throws Exception {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), html.getBytes());
		return file.toURI().toString();
	}

	@Test
	public void openFindTypeAndCloseByName() throws Throwable {
		Expression<?> chrome = Host.literal("chrome", "browsertype");
		Host.run("open %browsertype% [browser] named %string%", chrome, new SimpleLiteral<>("one"));
		// Opening a second browser under a name already in use prints a message instead of
		// throwing; Host.out captures that console text.
		String printed = Host.out(() -> Host.run("open %browsertype% [browser] named %string%", chrome, new SimpleLiteral<>("one")));
		assertTrue(printed, printed.contains("Window that is named this is already open"));
		// The phantom word parses to a browser type, but the list below still holds only "one", so
		// this call adds no browser named "ghost".
		Host.run("open %browsertype% [browser] named %string%", Host.literal("phantom", "browsertype"), new SimpleLiteral<>("ghost"));
		assertArrayEquals(new Object[] {"one"}, Host.expr("all browsers").getArray(Host.EVENT));

		assertNotNull(browser("one").getSingle(Host.EVENT));
		assertNull(browser("two").getSingle(Host.EVENT));
		assertEquals("CHROME", String.valueOf(Host.expr("type of %browser%", browser("one")).getSingle(Host.EVENT)));
		Object one = browser("one").getSingle(Host.EVENT);
		// The value a browser expression gives is itself an Expression with a no-argument
		// constructor, so it can be rebuilt and initialised by name.
		Expression<?> named = (Expression<?>) one.getClass().newInstance();
		// Unlike Skript.create, this passes null for isDelayed and parseResult, so the browser's
		// init must not use them.
		named.init(new Expression<?>[] {new SimpleLiteral<>("one")}, 0, null, null);
		// Looking up the same name again gives the very same object, not a copy.
		assertSame(one, named.getSingle(Host.EVENT));

		// a browser that isn't open gives no type and no element, and gets no tab
		assertNull(Host.expr("type of %browser%", browser("two")).getSingle(Host.EVENT));
		assertNull(find("id", "a", browser("two")));
		printed = Host.out(() -> Host.run("open new tab in %browser%", browser("two")));
		assertTrue(printed, printed.contains("[SEVERE]: The browser"));

		// the type is read when the line runs, here from another browser
		Host.run("open %browsertype% [browser] named %string%", Host.expr("type of %browser%", browser("one")), new SimpleLiteral<>("copy"));
		assertEquals("CHROME", String.valueOf(Host.expr("type of %browser%", browser("copy")).getSingle(Host.EVENT)));

		Host.run("close browser %browser%", browser("one"));
		assertArrayEquals(new Object[] {"copy"}, Host.expr("all browsers").getArray(Host.EVENT));
		// Closing a name that is already closed prints a SEVERE line instead of throwing.
		printed = Host.out(() -> Host.run("close browser %browser%", browser("one")));
		assertTrue(printed, printed.contains("[SEVERE]: The browser"));
	}

	@Test
	public void pagesTabsElementsAndKeys() throws Throwable {
		// Each handler changes the page so that a later search can see the effect: a click appends
		// an element with id "clicked", typing sets the input's class to the typed text, and Enter
		// sets the class "entered".
		String first = page("first.html", "<p id=a name=n class=c>a</p><a href=#>Full link text</a><span>s</span>"
				+ "<button id=b onclick=\"document.body.insertAdjacentHTML('beforeend', '<i id=clicked></i>')\">b</button>"
				+ "<input id=t oninput=\"this.className = this.value\">"
				+ "<input id=k onkeydown=\"if (event.key == 'Enter') this.className = 'entered'\">");
		String second = page("second.html", "<p id=second>b</p>");
		Host.run("open %browsertype% [browser] named %string%", Host.literal("google", "browsertype"), new SimpleLiteral<>("page"));
		Expression<?> browser = browser("page");

		Host.run("(go to|open) [url] %string% in %browser%", new SimpleLiteral<>(first), browser);
		assertNotNull(find("id", "a", browser));
		Host.run("set %browser%'s url to %string%", browser, new SimpleLiteral<>(second));
		assertNotNull(find("id", "second", browser));
		// A bare host name without a scheme is refused with a message, and no exception escapes.
		String printed = Host.out(() -> Host.run("(go to|open) [url] %string% in %browser%", new SimpleLiteral<>("www.example.com"), browser));
		assertTrue(printed, printed.contains("www.example.com is not a valid url, cannot go there"));

		Object page = browser.getSingle(Host.EVENT);
		// Reads the public driver field by reflection; getWindowHandles gives one handle per open
		// tab or window, so a new tab must add exactly one.
		Object driver = page.getClass().getField("driver").get(page);
		int windows = ((Collection<?>) driver.getClass().getMethod("getWindowHandles").invoke(driver)).size();
		Host.run("open new tab in %browser%", browser);
		assertEquals(windows + 1, ((Collection<?>) driver.getClass().getMethod("getWindowHandles").invoke(driver)).size());

		// The steps above left the second page loaded, so the first page is opened again before
		// the searches.
		Host.run("(go to|open) [url] %string% in %browser%", new SimpleLiteral<>(first), browser);
		// Each search type is paired with a parameter that matches something on the first page;
		// for example "class name" with "c" matches the paragraph, and both "css" and "css
		// selector" are accepted.
		String[][] searches = {{"id", "a"}, {"name", "n"}, {"xpath", "//p[@class='c']"}, {"link text", "Full link text"},
				{"partial link text", "link"}, {"tag name", "span"}, {"class name", "c"}, {"css", "p#a"}, {"css selector", "#b"}};
		for (String[] search : searches) {
			assertNotNull(search[0], find(search[0], search[1], browser));
		}
		printed = Host.out(() -> assertNull(find("id", "missing", browser)));
		assertTrue(printed, printed.contains("No element was found using"));

		Host.run("click %element%", element("id", "b", browser));
		assertNotNull(find("id", "clicked", browser));
		Host.run("send [key[s]] %string% to %element%", new SimpleLiteral<>("hello"), element("id", "t", browser));
		// Finding class "hello" proves that the keys reached the input, because its oninput
		// handler copies the typed value into its class.
		assertNotNull(find("class name", "hello", browser));
		Host.run("send [key[s]] %string% to %element%", Host.expr("%keytype% [key]", Host.literal("enter", "keytype")), element("id", "k", browser));
		assertNotNull(find("class name", "entered", browser));
		printed = Host.out(() -> Host.run("click %element%", element("id", "missing", browser)));
		// The element expression gives null for a missing id, so the click prints that it cannot
		// find the element and does not throw.
		assertTrue(printed, printed.contains("[SEVERE]: The element null does not exist"));
		assertNull(Classes.parse("hyperspace", "keytype"));
	}
}
