/*
 * Tests Pst2Mbox with the shared DialogWatcher answering its message boxes. Each test builds a
 * fresh window on the event thread. It then checks the tree or the messages recorded after a saved
 * start index, so entries left by earlier tests are ignored. Background work is awaited by polling
 * every 100 ms, at most 100 times.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;

import com.aspose.email.PstFixture;

class Pst2MboxTest {
	@Test
	void startsInDemoModeAndAsksForPstBeforeSaving() throws Exception {
		List<String> messages = DialogWatcher.INSTANCE.messages;
		int start = messages.size();
		SwingUtilities.invokeAndWait(() -> Pst2Mbox.window = new Pst2Mbox(true));
		SwingUtilities.invokeAndWait(() -> Pst2Mbox.window.SaveButton.doClick());
		// The demo notice must come first, then the missing-PST warning.
		assertEquals("Demo version will export only 25 items per folder. Click on buy to purchase full version.", messages.get(start));
		assertEquals("Please add pst files to continue the process", messages.get(start + 1));
	}

	// Adds the file as "Add files" does, then opens it in the tree view (single mode).
	private static Pst2Mbox previewInTree(File file) throws Exception {
		SwingUtilities.invokeAndWait(() -> Pst2Mbox.window = new Pst2Mbox(true));
		Pst2Mbox window = Pst2Mbox.window;
		// Calling run directly, with no new thread, finishes adding the file before the clicks
		// below.
		window.new AddFilesThread(new File[] {file}).run();
		SwingUtilities.invokeAndWait(() -> {
			window.SingleRadioButton.doClick();
			window.table.setRowSelectionInterval(0, 0);
			window.treepreviewButton.doClick();
		});
		return window;
	}

	@Test
	void showsTheFoldersOfAnAddedPstInSingleMode() throws Exception {
		File pst = Files.createTempDirectory("pst2mbox").resolve("mail.pst").toFile();
		PstFixture.write(pst, "Inbox");
		Pst2Mbox window = previewInTree(pst);
		TreeNode root = (TreeNode) window.tree.getModel().getRoot();
		// Waits until the root has a child and the tree is enabled again, or stops after about ten
		// seconds so the asserts report the failure.
		for (int i = 0; i < 100 && (root.getChildCount() == 0 || !window.tree.isEnabled()); i++) {
			Thread.sleep(100);
			root = (TreeNode) window.tree.getModel().getRoot();
		}
		// The root is labelled with the file's absolute path, and its first child is the folder
		// that PstFixture writes.
		assertEquals(pst.getAbsolutePath(), root.toString());
		assertEquals("Top of Personal Folders", root.getChildAt(0).toString());
	}

	@Test
	void reportsAFileThatIsNoPst() throws Exception {
		File notPst = Files.createTempDirectory("pst2mbox").resolve("notes.pst").toFile();
		// The file has a .pst name but plain-text content.
		Files.write(notPst.toPath(), "not a personal storage file".getBytes("US-ASCII"));
		List<String> messages = DialogWatcher.INSTANCE.messages;
		int start = messages.size();
		Pst2Mbox window = previewInTree(notPst);
		for (int i = 0; i < 100 && !messages.subList(start, messages.size()).contains("File not found!!"); i++)
			Thread.sleep(100);
		assertTrue(messages.subList(start, messages.size()).contains("File not found!!"));

		// Saving it to mbox files reports it too, and gives the controls back.
		int saved = messages.size();
		window.pstsavedialog = new PstSaveDialog(window.frame, true);
		// Runs synchronously, so the checks below see the state the thread leaves behind when it
		// ends.
		window.new SaveMboxThread().run();
		assertTrue(messages.subList(saved, messages.size()).contains("File not found!!"));
		assertFalse(window.progressBar.isVisible());
		assertTrue(window.comboBox.isEnabled());
	}
}
