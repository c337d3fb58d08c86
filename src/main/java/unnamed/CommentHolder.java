package unnamed;

public class CommentHolder {
}
