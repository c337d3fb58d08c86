/*
 * Shows the load exception's message through the view's showError; LastMessageLoadTask posts this
 * task to the view's handler.
 */
package unnamed;

final class LastMessageLoadErrorTask implements Runnable {

	LastMessageLoadErrorTask(LastMessageLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	private LastMessageLoadTask task;

	private Exception error;

	@Override
	public void run() {
		task.view.showError(task.view.getActivity(), error.getMessage());
	}
}
