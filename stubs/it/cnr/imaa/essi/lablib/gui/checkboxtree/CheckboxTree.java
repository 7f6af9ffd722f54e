/*
 * Keeps the checked tree paths in an insertion-ordered set and draws each row as a check box
 * beside the default label. A press within the box width from a row's left edge toggles that row.
 * The row's whole subtree follows it, then each ancestor is checked only if all its direct
 * children are.
 */
package it.cnr.imaa.essi.lablib.gui.checkboxtree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Stand-in for the checkbox tree of an outside GUI library that no package registry serves: a JTree
 * whose nodes carry check boxes. A click on a node's box checks or unchecks it together with all
 * its descendants; an ancestor is checked while all its children are. Only the members the
 * program calls.
 */
public class CheckboxTree extends JTree {
	private final Set<TreePath> checked = new LinkedHashSet<TreePath>();

	public CheckboxTree() {
		setCellRenderer(new CheckRenderer());
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				TreePath path = getPathForLocation(e.getX(), e.getY());
				Rectangle box = path == null ? null : getPathBounds(path);
				if (path == null || !isEnabled() || e.getX() > box.x + new JCheckBox().getPreferredSize().width)
					return;
				if (isChecked(path))
					removeCheckingPath(path);
				else
					addCheckingPath(path);
			}
		});
	}

	public void setModel(TreeModel model) {
		if (checked != null)
			checked.clear();
		super.setModel(model);
	}

	public TreePath[] getCheckingPaths() {
		return checked.toArray(new TreePath[0]);
	}

	public boolean isChecked(TreePath path) {
		return checked.contains(path);
	}

	public void addCheckingPath(TreePath path) {
		setSubtree(path, true);
		updateAncestors(path);
		repaint();
	}

	public void removeCheckingPath(TreePath path) {
		setSubtree(path, false);
		updateAncestors(path);
		repaint();
	}

	private void setSubtree(TreePath path, boolean check) {
		if (check)
			checked.add(path);
		else
			checked.remove(path);
		Object node = path.getLastPathComponent();
		for (int i = 0; i < getModel().getChildCount(node); i++)
			setSubtree(path.pathByAddingChild(getModel().getChild(node, i)), check);
	}

	private void updateAncestors(TreePath path) {
		for (TreePath parent = path.getParentPath(); parent != null; parent = parent.getParentPath()) {
			Object node = parent.getLastPathComponent();
			boolean all = true;
			for (int i = 0; i < getModel().getChildCount(node) && all; i++)
				all = checked.contains(parent.pathByAddingChild(getModel().getChild(node, i)));
			if (all)
				checked.add(parent);
			else
				checked.remove(parent);
		}
	}

	private class CheckRenderer extends JPanel implements javax.swing.tree.TreeCellRenderer {
		private final JCheckBox box = new JCheckBox();
		private final DefaultTreeCellRenderer label = new DefaultTreeCellRenderer();

		CheckRenderer() {
			super(new BorderLayout());
			setOpaque(false);
			box.setOpaque(false);
			add(box, BorderLayout.WEST);
			add(label, BorderLayout.CENTER);
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
				boolean leaf, int row, boolean hasFocus) {
			label.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
			TreePath path = tree.getPathForRow(row);
			box.setSelected(path != null && checked.contains(path));
			box.setEnabled(tree.isEnabled());
			return this;
		}
	}
}
