/*
 * Holds the shared state of the registration flow in one lazily created instance: the school flag,
 * which picks one of two fixed orders of five screens, and the current 1-based step. Callers ask
 * nextRegister for the screen that follows a given screen or step. The lookup by class walks the
 * chosen order, returns the successor and moves currentStep to the successor's step, while back()
 * moves the step down by one.
 */
package com.ralvinia.quavorio.activity.register;

public class RegisterHelper {

    private static RegisterHelper helper;

    public static RegisterHelper getHelper() {
        // Created on the first call; later calls return the same instance, so the step and the
        // school flag carry over from screen to screen.
        if (helper == null) {
            helper = new RegisterHelper();
        }
        return helper;
    }

    /**
     * Both arrays hold the same five screens and differ only in the order of the middle three;
     * index i is step i+1.
     */
    private Class[] nextWithSchoolOrder = new Class[]{BaseInfoActivity.class, EducationActivity.class
            , IntentionActivity.class, WorkExpActivity.class, SelfEvaluationActivity.class};
    private Class[] nextOrder = new Class[]{BaseInfoActivity.class, WorkExpActivity.class
            , IntentionActivity.class, EducationActivity.class, SelfEvaluationActivity.class};

    private boolean isSchool = false;
    private int currentStep = 1;

    private RegisterHelper() {
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * Returns the same value as getCurrentStep.
     */
    public int getCurrnetStep() {
        return currentStep;
    }

    public void setCurrnetStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void back() {
        currentStep--;
    }

    public void setSchool(boolean school) {
        isSchool = school;
    }

    public boolean isSchool() {
        return isSchool;
    }

    /**
     * Treats position as the 1-based step just finished and returns the screen for the step after
     * it. Example without school: position 2 reads nextOrder[1], WorkExpActivity, whose successor
     * IntentionActivity is returned, and currentStep ends at 3. A position of 0 or less returns
     * BaseInfoActivity and leaves currentStep at that value.
     */
    public Class nextRegister(int position) {
        currentStep = position;
        position--;
        if (position < 0) {
            return BaseInfoActivity.class;
        } else {
            return nextRegister(isSchool ? nextWithSchoolOrder[position] : nextOrder[position]);
        }
    }

    public Class nextRegister(Class currentClass) {
        if (isSchool) {
            return  nextWithSchool(currentClass);
        } else {
            return  next(currentClass);
        }
    }


    /**
     * Advances from currentStep itself; a value below 1 is reset to 1 and BaseInfoActivity is
     * returned.
     */
    public Class nextRegister() {
        int position = currentStep - 1;
        if (position < 0) {
            currentStep = 1;
            return BaseInfoActivity.class;
        } else {
            return nextRegister(isSchool ? nextWithSchoolOrder[position] : nextOrder[position]);
        }
    }

    private Class nextWithSchool(Class currentClass) {
        String simpleName = currentClass.getSimpleName();
        for (int i = 0; i < nextWithSchoolOrder.length; i++) {
            Class currentPositionClass = nextWithSchoolOrder[i];
            if (simpleName.equals(currentPositionClass.getSimpleName())) {
                // i is the 0-based index of the current screen, so its successor is step i+2.
                // Simple names are compared, not Class objects; a class not in the order yields
                // null and leaves currentStep unchanged.
                currentStep = i + 2;
                return nextWithSchoolOrder[i + 1];
            }
        }
        return null;
    }

    private Class next(Class currentClass) {
        String simpleName = currentClass.getSimpleName();
        for (int i = 0; i < nextOrder.length; i++) {
            Class currentPositionClass = nextOrder[i];
            if (simpleName.equals(currentPositionClass.getSimpleName())) {
                currentStep = i + 2;
                return nextOrder[i + 1];
            }
        }
        return null;
    }
}
