package unnamed;

final class LastMessageLoadErrorTask implements Runnable {

	LastMessageLoadErrorTask(LastMessageLoadTask name, Exception e) {
		task = name;
		error = e;
	}

	private LastMessageLoadTask task;

	private Exception error;

	@Override
	public void run() {
		// Shows the exception's message, which can be null.
		task.view.showError(task.view.getActivity(), error.getMessage());
	}
}
