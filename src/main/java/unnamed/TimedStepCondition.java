/*
 * Reports whether a StepState has finished, advancing the Stepper once on each check until it has.
 * Once finished is set, later calls return true without touching either object.
 */
package unnamed;

public final class TimedStepCondition implements StepCondition {
    public final StepState stepState;
    public final Stepper stepper;

    public TimedStepCondition(StepState stepState, Stepper stepper) {
        this.stepState = stepState;
        this.stepper = stepper;
    }

    @Override
    public final boolean isMet() {
        StepState stepState = this.stepState;
        boolean finished = stepState.finished;
        if (finished) {
            return finished;
        }
        stepState.sync();
        long startTime = stepState.startTime;
        Stepper stepper = this.stepper;
        long current = stepper.current = Stepper.advance(startTime, stepper.current);
        // Finished once isWithin fails for endValue and the value one step ahead of the new
        // current.
        stepState.finished = !stepState.isWithin(stepState.endValue, current + stepper.step);
        return stepState.finished;
    }
}
