/*
 * Shows the exception's message through the view's showError; MessageLoadTask posts this task to
 * the view's handler.
 */
package unnamed;

final class MessageLoadErrorTask implements Runnable {
	private Exception e;
	private MessageLoadTask task;

	MessageLoadErrorTask(MessageLoadTask messageLoadTask, Exception e) {
		task = messageLoadTask;
		this.e = e;
	}

	@Override
	public void run() {
		task.view.showError(task.view.getActivity(), e.getMessage());
	}
}
