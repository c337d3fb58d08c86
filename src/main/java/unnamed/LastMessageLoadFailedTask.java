/*
 * Runnable that shows a failed conversations load to the user, reading the message from the view's
 * result when it runs, so that result must be set first.
 */
package unnamed;

final class LastMessageLoadFailedTask implements Runnable {

	LastMessageLoadFailedTask(LastMessageLoadTask lastMessageLoadTask) {
		task = lastMessageLoadTask;
	}

	private LastMessageLoadTask task;

	@Override
	public void run() {
		// Runs when the server reports failure, and shows the status message.
		task.view.showError(task.view.getActivity(),
				task.view.getResult().status.message);
	}
}
