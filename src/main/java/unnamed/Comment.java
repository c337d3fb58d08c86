package unnamed;

public class Comment {
}
