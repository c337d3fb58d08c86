/*
 * Runnable that reads the status message from the view's result when it runs, so that result must
 * already be set.
 */
package unnamed;

final class MessageLoadFailedTask implements Runnable {
	private MessageLoadTask task;

	MessageLoadFailedTask(MessageLoadTask messageLoadTask) {
		task = messageLoadTask;
	}

	@Override
	public void run() {
		// Runs when the server reports failure, and shows the status message from the result.
		task.view.showError(task.view.getActivity(),
				task.view.result.status.message);
	}
}
