import static org.junit.jupiter.api.Assertions.assertEquals;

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
		assertEquals("Demo version will export only 25 items per folder. Click on buy to purchase full version.", messages.get(start));
		assertEquals("Please add pst files to continue the process", messages.get(start + 1));
	}

	@Test
	void showsTheFoldersOfAnAddedPstInSingleMode() throws Exception {
		File pst = Files.createTempDirectory("pst2mbox").resolve("mail.pst").toFile();
		PstFixture.write(pst);
		SwingUtilities.invokeAndWait(() -> Pst2Mbox.window = new Pst2Mbox(true));
		Pst2Mbox window = Pst2Mbox.window;
		window.new AddFilesThread(new File[] {pst}).run();
		SwingUtilities.invokeAndWait(() -> {
			window.SingleRadioButton.doClick();
			window.table.setRowSelectionInterval(0, 0);
			window.treepreviewButton.doClick();
		});
		TreeNode root = (TreeNode) window.tree.getModel().getRoot();
		for (int i = 0; i < 100 && (root.getChildCount() == 0 || !window.tree.isEnabled()); i++) {
			Thread.sleep(100);
			root = (TreeNode) window.tree.getModel().getRoot();
		}
		assertEquals(pst.getAbsolutePath(), root.toString());
		assertEquals("Top of Personal Folders", root.getChildAt(0).toString());
	}
}
