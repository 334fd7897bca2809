// Stand-in for the virtualization engine's unit of deferred work (see TaskQueue).
package events;

public interface Task extends Runnable {
}
