/*
 * Runs the plug-in named in plugin.yml on the stub server inside a temporary folder, feeds it
 * scripted lines of the form sender, command, arguments, and checks the printed output and the
 * files it writes. The console first makes players operators, because a stub player has
 * permissions only as an operator. The shop commands setarloja, loja and deletarloja are tested
 * for named and default shops, for a shop kept across two server runs on one folder, and for
 * refusal of non-operators and of the console.
 */
package com.mirevo.bjgames;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Swaps System.out for a UTF-8 buffer while the server reads the given lines, and restores the
	 * real stream in finally even if the server throws; the server calls onDisable once input
	 * ends, so shutdown output is in the returned text.
	 */
	private String run(String lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			new Server(folder.getRoot()).run(new ByteArrayInputStream(lines.getBytes("UTF-8")));
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enablePrintsBannerAndWritesConfig() throws Exception {
		// Even empty input enables the plug-in, so the banner is printed and config.yml is written
		// under plugins/BJLoja.
		assertTrue(run("").startsWith("[console] §a ==================\n[console] §a ====BJLoja PRO====\n"));
		Path config = folder.getRoot().toPath().resolve("plugins/BJLoja/config.yml");
		assertTrue(new String(Files.readAllBytes(config), "UTF-8").contains("SemPermissao: '&cVoce nao tem permissao!'"));
	}

	@Test
	public void namedShopIsSetVisitedAndDeleted() throws Exception {
		// Ana stands at 10 70 -5 when she sets the shop, so Bia's teleport prints those
		// coordinates with yaw and pitch 0.0; after deletion, the same lookup finds nothing.
		String out = run("console op ana\nconsole op bia\nana tp 10 70 -5\nana setarloja armas\nbia loja ana armas\nana deletarloja armas\nbia loja ana armas\n");
		assertTrue(out, out.contains("[ana] §aLoja armas setada!\n[bia] em world 10.0 70.0 -5.0 0.0 0.0\n[bia] §aTeleportado para a loja armas!\n"
				+ "[ana] §cLoja armas deletada!\n[bia] §cLoja nao encontrada!\n"));
	}

	@Test
	public void defaultShopIsSetVisitedAndDeleted() throws Exception {
		String out = run("console op ana\nconsole op bia\nana tp 1 2 3\nana setarloja\nbia loja ana\nana deletarloja\nbia loja ana\n");
		assertTrue(out, out.contains("[ana] §aLoja padrao setada!\n[bia] em world 1.0 2.0 3.0 0.0 0.0\n[bia] §aTeleportado para a loja de ana!\n"
				+ "[ana] §cLoja padrao deletada!\n[bia] §cLoja nao encontrada!\n"));
	}

	@Test
	public void shopOutlivesRestart() throws Exception {
		// The second run uses the same temporary folder, so it can only find the shop if the first
		// run saved it to disk.
		assertTrue(run("console op ana\nana tp 7 8 9\nana setarloja casa\n").endsWith("[console] §c ==================\n"));
		assertTrue(run("console op bia\nbia loja ana casa\n").contains("[bia] em world 7.0 8.0 9.0 0.0 0.0\n"));
	}

	@Test
	public void refusesPlayersWithoutPermissionAndTheConsole() throws Exception {
		String out = run("ana setarloja x\nana loja bia\nana deletarloja\nconsole setarloja\nconsole loja ana\nconsole deletarloja\n");
		String denied = "[ana] §cVoce nao tem permissao!\n";
		String console = "[console] Comando nao executavel no console!\n";
		// No one is made operator here, so all three player commands are denied; the console is
		// refused each time, and only its last refusal has a colour code.
		assertTrue(out, out.contains(denied + denied + denied + console + console + "[console] §cComando nao executavel no console!\n"));
	}
}
