package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PhraseRing {

	List nodes;

	/**
	 * Static, so it is shared by every PhraseRing, not only the singleton.
	 */
	public static Node current;

	public PhraseRing() {
		nodes = new ArrayList();

	}

	public void addNode(String title, String subtitle) {
		Node node = new Node(nodes.size(), title, subtitle);

		nodes.add(node);

		relink();
	}

	/**
	 * Rebuilds every next link from list order, with the last wrapping to the first. This replaces
	 * links set any other way.
	 */
	private void relink() {

		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);

			if (i + 1 < nodes.size()) {
				node.setNext((Node) nodes.get(i + 1));
			} else {
				node.setNext((Node) nodes.get(0));
			}
		}

	}

	/**
	 * current must be in nodes, or indexOf returns -1 and get throws. The new node goes after
	 * current in the list too, so relink keeps it there.
	 */
	public void insertAfterCurrent(String title, String subtitle) {
		Node node = new Node(nodes.size(), title, subtitle);

		// the new node takes over the current node's 'next'
		node.setNext(((Node) nodes.get(nodes.indexOf(current))).getNext());
		// the current node now points to the new node
		((Node) nodes.get(nodes.indexOf(current))).setNext(node);

		// add the new node to the nodes list, right after the current node
		nodes.add(nodes.indexOf(current) + 1, node);
	}

	private static PhraseRing instance;

	public static PhraseRing getInstance() {
		if (instance == null) {
			instance = new PhraseRing();
		}

		return instance;
	}

	/**
	 * The first call returns node 0; an empty ring throws.
	 */
	public Node advance() {
		if (current == null) {
			current = (Node) nodes.get(0);
		} else {
			current = (Node) nodes.get(nodes.indexOf(current.getNext()));
		}

		return current;
	}

	public void clear() {
		current = null;
		nodes.clear();
	}

	/**
	 * Falls back to node 0 without moving current.
	 */
	public Node getCurrent() {
		if (current == null) {
			return ((Node) nodes.get(0));
		}
		return current;
	}

	public List getNodes() {
		return nodes;
	}

}
