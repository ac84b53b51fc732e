/*
 * Keeps work items in a circular doubly linked list whose reference is passed in and returned by
 * unlink and enqueue. cancel and moveToFront hold the queue's lock c, skip nodes that are running,
 * and write the returned list back to workQueue.d.
 */
package unnamed

import com.facebook.internal.WorkQueue

import java.util.concurrent.locks.Lock

/** Node of the circular doubly linked list of work items in a [WorkQueue]. */
internal class WorkItemNode(private val workQueue: WorkQueue, val callback: Runnable) : WorkQueue.WorkItem {
	var prev: WorkItemNode? = null
	var next: WorkItemNode? = null
	var running: Boolean = false

	/**
	 * Returns the list reference to keep after removal: if this node was that reference, its prev
	 * takes over, or null when the node was linked to itself as the only item.
	 */
	fun unlink(list: WorkItemNode?): WorkItemNode? {
		WorkQueue.assert(this.prev != null)
		WorkQueue.assert(this.next != null)
		var list: WorkItemNode? = list
		if (list === this) {
			val prev: WorkItemNode? = this.prev
			list = if (prev === this) {
				null
			} else {
				prev
			}
		}
		this.prev?.next = this.next
		this.next?.prev = this.prev
		this.next = null
		this.prev = null
		return list
	}

	/**
	 * With an empty list the node links to itself; otherwise it is inserted after the given node.
	 * The result is this node when dynamicControlFlow is true and the given list otherwise.
	 */
	fun enqueue(list: WorkItemNode?, dynamicControlFlow: Boolean): WorkItemNode? {
		var it: WorkItemNode? = list
		WorkQueue.assert(this.prev == null)
		WorkQueue.assert(this.next == null)
		if (it == null) {
			it = this
			val workItemNode: WorkItemNode = this
			this.next = workItemNode
			this.prev = workItemNode
		} else {
			this.prev = it
			this.next = it.next
			this.next?.prev = this
			// next.prev was just set to this node, so prev.next also becomes this node.
			this.prev?.next = this.next?.prev
		}
		if (dynamicControlFlow) {
			return this
		}
		return it
	}

	override fun cancel(): Boolean {
		// The same lock guards both the running flag and the links, so a node can't start running
		// while it is being removed.
		val reentrantLock: Lock = workQueue.c
		reentrantLock.lock()
		try {
			if (!this.running) {
				workQueue.d = unlink(workQueue.d)
				return true
			}
			return false
		} finally {
			reentrantLock.unlock()
		}
	}

	override fun isRunning(): Boolean {
		return this.running
	}

	override fun moveToFront() {
		val reentrantLock: Lock = workQueue.c
		reentrantLock.lock()
		try {
			if (!this.running) {
				workQueue.d = unlink(workQueue.d)
				// Passing true returns the node itself, so it becomes the list reference stored in
				// workQueue.d.
				workQueue.d = enqueue(workQueue.d, true)
			}
		} finally {
			reentrantLock.unlock()
		}
	}
}
