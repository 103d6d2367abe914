/*
 * Variable of a constraint solver that carries an id, a type, two strength arrays and an optional
 * final value. It also keeps a list of gUwZ7164Lv objects that reference it, managed by
 * addClientEquation and removeClientEquation. setFinalValue and updateReferencesWithNewDefinition
 * pass a change to each listed object and then empty the list. reset returns the fields to their
 * starting values, with type 5.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean isNew;
    public boolean hasFinalValue;
    public final float[] strengths;
    public final float[] scratchStrengths;
    public float finalValue;
    public int id;
    public int lastRowIndex;
    public int type;
    public int usageCount;
    /**
     * Only the first clientEquationCount slots are live; the array starts at 16 and doubles when
     * full.
     */
    public gUwZ7164Lv[] clientEquations;
    public int clientEquationCount;
    public int passIndex;

    public SolverVariable(int type) {
        this.id = -1;
        this.lastRowIndex = -1;
        this.usageCount = 0;
        this.hasFinalValue = false;
        this.strengths = new float[9];
        this.scratchStrengths = new float[9];
        this.clientEquations = new gUwZ7164Lv[16];
        this.clientEquationCount = 0;
        this.passIndex = 0;
        this.type = type;
    }

    /**
     * Duplicates are ignored by identity, so adding the same object twice keeps one entry. With 16
     * entries, adding a 17th first grows the array to 32.
     */
    public final void addClientEquation(gUwZ7164Lv arrayRow) {
        for (int i = 0; i < this.clientEquationCount; ++i) {
            if (this.clientEquations[i] == arrayRow) {
                return;
            }
        }
        if (this.clientEquationCount >= this.clientEquations.length) {
            this.clientEquations = Arrays.copyOf(this.clientEquations, this.clientEquations.length * 2);
        }
        this.clientEquations[this.clientEquationCount] = arrayRow;
        ++this.clientEquationCount;
    }

    /**
     * Shifts later entries one slot left so order is kept; an object not in the list leaves it
     * unchanged.
     */
    public final void removeClientEquation(gUwZ7164Lv arrayRow) {
        for (int i = 0; i < this.clientEquationCount; ++i) {
            if (this.clientEquations[i] == arrayRow) {
                for (int j = i; j < clientEquationCount - 1; ++j) {
                    this.clientEquations[j] = this.clientEquations[j + 1];
                }
                --this.clientEquationCount;
                return;
            }
        }
    }

    /**
     * Nulls the live client entries and zeroes scratchStrengths, while strengths keeps its values.
     */
    public final void reset() {
        this.type = 5;
        this.usageCount = 0;
        this.id = -1;
        this.lastRowIndex = -1;
        this.finalValue = 0.0f;
        this.hasFinalValue = false;
        for (int i = 0; i < this.clientEquationCount; ++i) {
            this.clientEquations[i] = null;
        }
        this.clientEquationCount = 0;
        this.passIndex = 0;
        this.isNew = false;
        Arrays.fill(this.scratchStrengths, 0.0f);
    }

    @Override
    public final int
    compareTo(Object other) {
        // Orders by ascending id; for example, id 3 against id 7 gives -4.
        return this.id - ((SolverVariable) other).id;
    }

    @Override
    public final String
    toString() {
        return "" + this.id;
    }

    public final void
    setFinalValue(jl3 system, float value) {
        this.finalValue = value;
        hasFinalValue = true;
        // The count is read before the loop and the list is emptied after it. Each registered
        // object gets xgPBpldabL(system, this, false) once, and none stay registered.
        int count = this.clientEquationCount;
        this.lastRowIndex = -1;
        for (int i = 0; i < count; ++i) {
            this.clientEquations[i].xgPBpldabL(system, this, false);
        }
        this.clientEquationCount = 0;
    }

    public final void
    updateReferencesWithNewDefinition(jl3 system, gUwZ7164Lv row) {
        // Same pattern as setFinalValue, but passes the new definition row to each registered
        // object; afterwards none stay registered.
        int count = this.clientEquationCount;
        for (int i = 0; i < count; ++i) {
            this.clientEquations[i].REBH49npUj(system, row, false);
        }
        this.clientEquationCount = 0;
    }
}
