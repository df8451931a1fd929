package Chart;
// SKELETON (temporary): replaced by the real class
class TrueStrengthIndex extends SMI {
    public TrueStrengthIndex(TGraph t) { super(t); }
}
