package Chart;
// SKELETON (temporary): replaced by the real class
class VerticalHorizontalFilter extends ChandeMomentumOscillator {
    public VerticalHorizontalFilter(TGraph t) { super(t); }
}
